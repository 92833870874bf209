// Stand-in for AMap's com.amap.api.maps.UiSettings (the AMap SDK is not served). The stand-in map draws no
// zoom buttons, so the setting has no effect.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
