// Stand-in for MagicIndicator's ...buildins.commonnavigator.abs.IPagerIndicator (not served by any registry):
// the mark a CommonNavigator draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    /**
     * The pager is at position plus positionOffset (0..1) of the way to the next page; left and right are where
     * the mark now spans, in the coordinates of the title row.
     */
    void onPageScrolled(int position, float positionOffset, float left, float right);
}
