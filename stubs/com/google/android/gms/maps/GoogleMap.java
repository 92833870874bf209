// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (play-services-maps cannot hand out a map
// without Google Play services; a map is a renderer): polylines, camera (centre/zoom, fit to bounds), the
// my-location layer, the map-loaded callback (first layout) and a snapshot, all kept and drawn by the shared
// engine standin.map.MapCanvas.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import standin.map.MapCanvas;

public class GoogleMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    final MapCanvas canvas;
    private final UiSettings uiSettings = new UiSettings();

    GoogleMap(View view) {
        canvas = new MapCanvas(view, 2f, 21f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, canvas);
    }

    /** Removes every polyline. */
    public void clear() {
        canvas.clear();
    }

    /** Moves at once (the stand-in does not animate). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        canvas.move(update.camera);
    }

    /** Starts (or ends) fixes from the GPS and network providers; needs the location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        canvas.setMyLocationEnabled(enabled);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        canvas.setOnMyLocationChange(listener == null ? null : listener::onMyLocationChange);
    }

    /** The last fix of the my-location layer, null before the first. */
    public Location getMyLocation() {
        return canvas.getMyLocation();
    }

    /** Called once the view has its size; if the map is loaded already, it is called straight away. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback listener) {
        canvas.setOnLoaded(listener == null ? null : listener::onMapLoaded);
    }

    /** Draws the map as it is now into a Bitmap of the view's size (null while the view has no size). */
    public void snapshot(SnapshotReadyCallback callback) {
        callback.onSnapshotReady(canvas.screenshot());
    }
}
