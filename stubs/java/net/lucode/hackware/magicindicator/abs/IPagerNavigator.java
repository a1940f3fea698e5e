// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator (MagicIndicator is not
// served by any registry): what a MagicIndicator shows and hands the ViewPager's page changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** The pager moved: position is the left page shown, positionOffset (0..1) how far the next page is in. */
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
