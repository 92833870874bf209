// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory (play-services-maps cannot hand out a map
// without Google Play services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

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
