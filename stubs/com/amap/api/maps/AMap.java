// Stand-in for AMap's com.amap.api.maps.AMap (the AMap SDK is not served; a map is a renderer): polylines,
// camera (centre/zoom, fit to bounds), the my-location layer, the map-loaded callback (first layout) and a
// screenshot, all kept and drawn by the shared engine standin.map.MapCanvas.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import standin.map.MapCanvas;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1: the picture is complete. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    final MapCanvas canvas;
    private final UiSettings uiSettings = new UiSettings();

    AMap(View view) {
        canvas = new MapCanvas(view, 3f, 20f);
        setMyLocationStyle(new MyLocationStyle());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, canvas);
    }

    /** Moves at once (the stand-in does not animate). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        canvas.move(update.camera);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        canvas.setLocationLook(style.getRadiusFillColor(), style.getStrokeColor(), style.getMyLocationIcon() == null
                ? null : style.getMyLocationIcon().getBitmap(canvas.view.getContext()));
    }

    /** Starts (or ends) fixes from the GPS and network providers; without the location permission none come. */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            canvas.setMyLocationEnabled(enabled);
        } catch (SecurityException noPermission) {
            // the layer stays on, without fixes
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        canvas.setOnMyLocationChange(listener == null ? null : listener::onMyLocationChange);
    }

    /** Called once the view has its size; if the map is loaded already, it is called straight away. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        canvas.setOnLoaded(listener == null ? null : listener::onMapLoaded);
    }

    /** Draws the map as it is now into a Bitmap of the view's size (null while the view has no size). */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = canvas.screenshot();
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, bitmap == null ? 0 : 1);
    }
}
