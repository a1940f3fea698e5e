/*
 * Turns one search route into map overlays and manages their lifetime. A subclass stores the route
 * in routeLine. addToMap first removes anything drawn before, then adds a polyline, step markers
 * and start/end markers, keeping every returned overlay so removeFromMap can take them off again.
 * zoomToSpan fits the camera to the markers currently on the map, so it has an effect only after
 * addToMap.
 */
package com.garlebex.qyuxcard.utils.map.routeoverlay;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.garlebex.qyuxcard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物：路线折线，起点、终点和各步骤起点的标记；可加到地图、从地图移除、缩放地图到整条路线
 */
public abstract class RouteOverlay {

    private static final int LINE_COLOR = 0xAA3F8CF2;
    private static final int LINE_WIDTH = 10;

    protected final BaiduMap baiduMap;
    /** 路线，未设置数据时为null */
    protected RouteLine<? extends RouteStep> routeLine;
    /**
     * Overlays on the map from the last addToMap; emptied by removeFromMap.
     */
    private final List<Overlay> overlays = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * 由路线生成覆盖物：一条经过各步骤途经点的折线，各步骤起点的标记，起点和终点标记
     */
    private List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();

        List<LatLng> points = new ArrayList<>();
        BitmapDescriptor stepIcon = BitmapDescriptorFactory.fromResource(android.R.drawable.presence_online);
        // A step without waypoints adds neither points nor a marker. Every other step adds all its
        // points to one shared polyline and a marker at its first point.
        for (RouteStep step : routeLine.getAllStep()) {
            if (step.getWayPoints() != null && !step.getWayPoints().isEmpty()) {
                points.addAll(step.getWayPoints());
                options.add(new MarkerOptions().position(step.getWayPoints().get(0)).icon(stepIcon));
            }
        }
        // A polyline needs at least two points. It is inserted at index 0 so it is added to the
        // map before the markers.
        if (points.size() >= 2) {
            options.add(0, new PolylineOptions().points(points).color(LINE_COLOR).width(LINE_WIDTH));
        }

        // Start and end markers are added last, and only when the route gives a location for them.
        if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qy_baidumap_start_icon)));
        }
        if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qy_baidumap_end_icon)));
        }
        return options;
    }

    public final void addToMap() {
        // Clearing first stops repeated calls from stacking duplicate overlays; with no route,
        // nothing of this route is left on the map.
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        for (OverlayOptions option : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * 移动并缩放地图，使全部标记都在屏幕内
     */
    public void zoomToSpan() {
        // Bounds start inverted so the first marker sets them. Only markers count, not the
        // polyline's points, so bends between step starts can fall outside the fitted area.
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        int count = 0;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                LatLng position = ((Marker) overlay).getPosition();
                minLat = Math.min(minLat, position.latitude);
                maxLat = Math.max(maxLat, position.latitude);
                minLon = Math.min(minLon, position.longitude);
                maxLon = Math.max(maxLon, position.longitude);
                count++;
            }
        }
        // With no markers (not added yet, or no route) the camera is left unchanged.
        if (count == 0) {
            return;
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLon + maxLon) / 2);
        double cosLat = Math.cos(Math.toRadians(center.latitude));
        // Degrees are turned into meters with the same per-degree figures as
        // ClusterManager.distanceMeters.
        double heightMeters = (maxLat - minLat) * 110540;
        double widthMeters = (maxLon - minLon) * 111320 * cosLat;

        // 路线占屏幕宽度的2/3、高度的1/2以内
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The axis that needs more meters per pixel wins. E.g. 6000 m wide and 2000 m tall on a
        // 1080×1920 screen: 6000 / 720 ≈ 8.33 against 2000 / 960 ≈ 2.08, so 8.33 is used.
        double metersPerPixel = Math.max(widthMeters / (dm.widthPixels * 2 / 3.0), heightMeters / (dm.heightPixels / 2.0));
        float zoom = 18;
        // A single marker or coincident markers give 0 m/px and keep the default zoom of 18.
        // Otherwise the zoom is solved from the same resolution formula as
        // ClusterManager.metersPerPixel, e.g. 8.33 m/px at latitude 0 gives log2(156543.03 / 8.33)
        // ≈ 14.2.
        if (metersPerPixel > 0) {
            zoom = (float) (Math.log(156543.03 * cosLat / metersPerPixel) / Math.log(2));
        }
        // Clamped to the range 4 to 18, so very long routes zoom out no further than 4 and tiny
        // ones zoom in no closer than 18.
        zoom = Math.max(4, Math.min(18, zoom));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build()));
    }
}
