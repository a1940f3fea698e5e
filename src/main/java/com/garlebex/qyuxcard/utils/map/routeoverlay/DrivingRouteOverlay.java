/*
 * Lets a driving route be stored as the route that RouteOverlay draws. setData only stores it;
 * addToMap then shows it, and removeFromMap and zoomToSpan work on it.
 */
package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线覆盖物
 */
public abstract class DrivingRouteOverlay extends RouteOverlay {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }
}
