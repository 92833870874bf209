// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps cannot hand out a
// map without Google Play services).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
