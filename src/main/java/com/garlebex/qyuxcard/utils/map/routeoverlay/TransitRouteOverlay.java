package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线覆盖物
 */
public abstract class TransitRouteOverlay extends RouteOverlay {

    private TransitRouteLine routeLine;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    protected List<OverlayOptions> getOverlayOptions() {
        if (routeLine == null) {
            return null;
        }
        List<LatLng> stepNodes = new ArrayList<>();
        for (TransitRouteLine.TransitStep step : routeLine.getAllStep()) {
            if (step.getEntrance() != null && step.getEntrance().getLocation() != null) {
                stepNodes.add(step.getEntrance().getLocation());
            }
        }
        return buildOverlayOptions(routeLine, stepNodes);
    }
}
