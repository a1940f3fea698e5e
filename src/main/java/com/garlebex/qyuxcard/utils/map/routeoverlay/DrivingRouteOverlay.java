package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物
 */
public abstract class DrivingRouteOverlay extends RouteOverlay {

    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    protected List<OverlayOptions> getOverlayOptions() {
        if (routeLine == null) {
            return null;
        }
        List<LatLng> stepNodes = new ArrayList<>();
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            if (step.getEntrance() != null && step.getEntrance().getLocation() != null) {
                stepNodes.add(step.getEntrance().getLocation());
            }
        }
        return buildOverlayOptions(routeLine, stepNodes);
    }
}
