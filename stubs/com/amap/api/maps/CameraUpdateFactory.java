// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory (the AMap SDK is not served).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import standin.map.MapCanvas;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        LatLng target = position.target;
        return new CameraUpdate(MapCanvas.Camera.at(target.latitude, target.longitude, position.zoom));
    }

    /** Fits the box into the view, {@code padding} px from each edge. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(MapCanvas.Camera.fit(new double[]{bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude}, padding));
    }
}
