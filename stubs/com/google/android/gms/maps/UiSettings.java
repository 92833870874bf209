// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (play-services-maps cannot hand out a map
// without Google Play services). The stand-in map draws no my-location button, so the setting is only kept.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
