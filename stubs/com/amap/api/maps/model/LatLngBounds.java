// Stand-in for AMap's com.amap.api.maps.model.LatLngBounds (the AMap SDK is not served): the box around included points.
package com.amap.api.maps.model;

import standin.map.MapCanvas;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Package-private here, while AMap's constructor from the south-west and north-east corners is
     * public.
     */
    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final MapCanvas.Box box = new MapCanvas.Box();

        public Builder include(LatLng p) {
            box.include(p.latitude, p.longitude);
            return this;
        }

        public LatLngBounds build() {
            double[] b = box.get();
            return new LatLngBounds(new LatLng(b[0], b[1]), new LatLng(b[2], b[3]));
        }
    }
}
