// Stand-in for AMap's com.amap.api.maps.model.Polyline (the AMap SDK is not served): a line on the map; the
// map view draws its points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private volatile List<LatLng> points;
    private final float width;
    private final int color;
    private final float zIndex;
    private final Runnable onChange;

    /** Made by the map: {@code onChange} redraws it. */
    public Polyline(PolylineOptions options, Runnable onChange) {
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        zIndex = options.zIndex;
        this.onChange = onChange;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        onChange.run();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }
}
