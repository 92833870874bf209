// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (the AMap SDK is not served).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
