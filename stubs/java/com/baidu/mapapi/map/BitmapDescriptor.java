// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by any registry): an icon for the map, kept as
// the drawable resource id or the View it was made from (nothing is rasterised).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {

    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** The drawable resource the icon was made from, or 0 (stand-in accessor). */
    public int getResourceId() {
        return resourceId;
    }

    /** The View the icon was made from, or null (stand-in accessor). */
    public View getView() {
        return view;
    }

    public void recycle() {
    }
}
