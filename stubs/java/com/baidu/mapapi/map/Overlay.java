// Stand-in for the Baidu Map SDK's Overlay (not served by any registry): something put on a BaiduMap, which can be taken off again.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    Overlay() {
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
