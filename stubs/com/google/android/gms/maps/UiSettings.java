// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (play-services-maps cannot hand out a map
// without Google Play services). The stand-in map draws no my-location button, so the setting has no effect.
package com.google.android.gms.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
