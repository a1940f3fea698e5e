/*
 * Concrete walking overlay that only passes the BaiduMap up, so the abstract class can be
 * instantiated.
 */
package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;

/**
 * 使用本应用起点、终点图标的步行路线覆盖物
 */
public class WalkingRouteOverlayImpl extends WalkingRouteOverlay {

    public WalkingRouteOverlayImpl(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
