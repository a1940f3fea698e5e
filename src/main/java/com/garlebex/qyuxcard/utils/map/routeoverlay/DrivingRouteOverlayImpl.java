/*
 * Concrete subclass that adds no behavior, so instances of the abstract driving overlay can be
 * created.
 */
package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;

/**
 * 使用本应用起点、终点图标的驾车路线覆盖物
 */
public class DrivingRouteOverlayImpl extends DrivingRouteOverlay {

    public DrivingRouteOverlayImpl(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
