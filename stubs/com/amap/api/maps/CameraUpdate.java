// Stand-in for AMap's com.amap.api.maps.CameraUpdate (the AMap SDK is not served): a camera move, either to a
// position or to fit a box, as the shared map engine standin.map.MapCanvas takes it.
package com.amap.api.maps;

import standin.map.MapCanvas;

public final class CameraUpdate {
    final MapCanvas.Camera camera;

    CameraUpdate(MapCanvas.Camera camera) {
        this.camera = camera;
    }
}
