// Stand-in for the Baidu Map SDK's MapView (not served by any registry): a View that draws no map tiles;
// it owns the BaiduMap that keeps what the app puts on the map, and reports the map loaded once it is laid out.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onLaidOut();
    }

    /** The real view resumes its renderer here; nothing is rendered by this stand-in. */
    public void onResume() {
    }

    /** The real view pauses its renderer here; nothing is rendered by this stand-in. */
    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }
}
