// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (play-services-maps cannot hand out a map
// without Google Play services): a camera move, either to a position or to fit a box, as the shared map
// engine standin.map.MapCanvas takes it.
package com.google.android.gms.maps;

import standin.map.MapCanvas;

public final class CameraUpdate {
    final MapCanvas.Camera camera;

    CameraUpdate(MapCanvas.Camera camera) {
        this.camera = camera;
    }
}
