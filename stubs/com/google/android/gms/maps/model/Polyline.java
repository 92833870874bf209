// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline (play-services-maps cannot hand out a map
// without Google Play services): a line on the map; the map view draws its points.
package com.google.android.gms.maps.model;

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
