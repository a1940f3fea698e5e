// Stand-in for MagicIndicator's ...buildins.commonnavigator.abs.CommonNavigatorAdapter (not served by any
// registry): supplies a CommonNavigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The title of page index; it should be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The mark under the current title (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
