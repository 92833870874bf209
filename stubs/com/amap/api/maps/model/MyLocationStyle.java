// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (the AMap SDK is not served): how the map draws
// the user's position (icon, accuracy circle colours). The stand-in never moves the camera on a fix.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int strokeColor = 0x800077FF;
    int radiusFillColor = 0x200077FF;
    BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }
}
