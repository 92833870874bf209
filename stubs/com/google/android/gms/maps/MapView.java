// Stand-in for Google Maps' com.google.android.gms.maps.MapView (play-services-maps cannot hand out a map
// without Google Play services; a map is a renderer): a View that draws its GoogleMap through the shared engine
// standin.map.MapCanvas (no tiles: a plain ground, the polylines and the my-location dot).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The map is handed over on the main thread after this call returns. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    // No tiles to load or cache: the lifecycle has nothing to do but end the location updates.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) map.canvas.onLaidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.canvas.draw(canvas, getWidth(), getHeight());
    }
}
