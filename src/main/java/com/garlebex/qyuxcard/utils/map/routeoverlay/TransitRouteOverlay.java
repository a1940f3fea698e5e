/*
 * Transit route overlay. The constructor hands the BaiduMap to RouteOverlay, and setData stores
 * the line in the inherited routeLine field.
 */
package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

/**
 * 公交路线覆盖物
 */
public abstract class TransitRouteOverlay extends RouteOverlay {

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine routeLine) {
        this.routeLine = routeLine;
    }
}
