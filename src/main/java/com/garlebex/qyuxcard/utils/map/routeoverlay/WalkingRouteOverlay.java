package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线覆盖物
 */
public abstract class WalkingRouteOverlay extends RouteOverlay {

    private WalkingRouteLine routeLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    protected List<OverlayOptions> getOverlayOptions() {
        if (routeLine == null) {
            return null;
        }
        List<LatLng> stepNodes = new ArrayList<>();
        for (WalkingRouteLine.WalkingStep step : routeLine.getAllStep()) {
            if (step.getEntrance() != null && step.getEntrance().getLocation() != null) {
                stepNodes.add(step.getEntrance().getLocation());
            }
        }
        return buildOverlayOptions(routeLine, stepNodes);
    }
}
