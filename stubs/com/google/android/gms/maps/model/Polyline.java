// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline (play-services-maps cannot hand out a map
// without Google Play services): a line on the map, kept and drawn by the shared map engine standin.map.MapCanvas.
package com.google.android.gms.maps.model;

import java.util.List;

import standin.map.MapCanvas;

public class Polyline {
    private final MapCanvas.Line line;

    /** Made by the map: adds the line to its canvas. */
    public Polyline(PolylineOptions options, MapCanvas canvas) {
        line = canvas.addLine(pairs(options.points), options.color, options.width, options.zIndex);
    }

    public void setPoints(List<LatLng> points) {
        line.setPoints(pairs(points));
    }

    private static double[] pairs(List<LatLng> points) {
        return MapCanvas.pairs(points, p -> p.latitude, p -> p.longitude);
    }
}
