// Stand-in for MagicIndicator's ...buildins.commonnavigator.abs.IPagerTitleView (not served by any registry):
// a title of a CommonNavigator, told about page changes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** Its page (index of totalCount) became the current one. */
    void onSelected(int index, int totalCount);

    /** Another page became the current one. */
    void onDeselected(int index, int totalCount);

    /** While scrolling, its page is leavePercent (0..1) of the way out. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While scrolling, its page is enterPercent (0..1) of the way in. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
