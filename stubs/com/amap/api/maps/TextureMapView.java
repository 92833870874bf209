// Stand-in for AMap's com.amap.api.maps.TextureMapView (the AMap SDK is not served; a map is a renderer): a View
// that draws its AMap through the shared engine standin.map.MapCanvas (no tiles: a plain ground, the polylines
// and the my-location mark).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class TextureMapView extends View {
    private final AMap map = new AMap(this);

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    // No tiles to load or cache: creating, pausing and saving have nothing to do.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Ends the my-location updates. */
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
