// Stand-in for AMap's com.amap.api.maps.model.Polyline (the AMap SDK is not served): a line on the map, kept and
// drawn by the shared map engine standin.map.MapCanvas.
package com.amap.api.maps.model;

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
