// Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by any registry): a change to the map status;
// the parts it leaves unset (NaN zoom/overlook, null target) keep the map's current values.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final float zoom;
    private final float overlook;
    private final LatLng target;

    MapStatusUpdate(float zoom, float overlook, LatLng target) {
        this.zoom = zoom;
        this.overlook = overlook;
        this.target = target;
    }

    MapStatus applyTo(MapStatus current) {
        float newZoom = Float.isNaN(zoom) ? current.zoom : Math.max(MapStatus.MIN_ZOOM, Math.min(MapStatus.MAX_ZOOM, zoom));
        float newOverlook = Float.isNaN(overlook) ? current.overlook : overlook;
        LatLng newTarget = target == null ? current.target : target;
        return new MapStatus(newZoom, newOverlook, newTarget);
    }
}
