// Stand-in for the Baidu Map SDK's MapStatus (not served by any registry): where the map looks (centre, zoom level, overlook).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    /** The SDK's own starting view: Beijing at zoom level 12, looking straight down. */
    static final MapStatus INITIAL = new MapStatus(12f, 0f, new LatLng(39.914935, 116.403119));

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    public final float zoom;
    public final float overlook;
    public final LatLng target;

    MapStatus(float zoom, float overlook, LatLng target) {
        this.zoom = zoom;
        this.overlook = overlook;
        this.target = target;
    }

    /** Builds a status; what is not set is left as the map has it when the status is applied. */
    public static final class Builder {
        private float zoom = Float.NaN;
        private float overlook = Float.NaN;
        private LatLng target;

        public Builder() {
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom, overlook, target);
        }
    }
}
