// Stand-in for AMap's com.amap.api.maps.AMap (the AMap SDK is not served; a map is a renderer): polylines,
// camera (centre/zoom, fit to bounds) on a Web Mercator projection, the my-location layer fed by Android's
// LocationManager, the map-loaded callback (first layout) and a screenshot drawn into a Bitmap.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    private static final float MAX_ZOOM = 20f, MIN_ZOOM = 3f;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile double centerLat, centerLng;
    private volatile float zoom = 2f;
    private volatile CameraUpdate pendingFit;
    private boolean loaded;
    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private volatile Location myLocation;
    private final LocationListener locationListener = location -> {
        myLocation = location;
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
        AMap.this.view.invalidate();
    };

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, view::postInvalidate);
        polylines.add(polyline);
        view.postInvalidate();
        return polyline;
    }

    /** Moves at once (the stand-in does not animate). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            CameraPosition p = update.position;
            centerLat = p.target.latitude;
            centerLng = p.target.longitude;
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
            pendingFit = null;
        } else {
            // A fit needs the view's size: done now if laid out, else at the first draw.
            pendingFit = update;
            fit(view.getWidth(), view.getHeight());
        }
        view.postInvalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    /** Starts (or ends) fixes from the GPS and network providers; without the location permission none come. */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (!enabled) {
            lm.removeUpdates(locationListener);
            view.invalidate();
            return;
        }
        List<String> providers = lm.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!providers.contains(provider)) continue;
            try {
                lm.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
            } catch (SecurityException noPermission) {
                return;
            }
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Called once the view has its size; if the map is loaded already, it is called straight away. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) view.post(listener::onMapLoaded);
    }

    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        if (mapLoadedListener != null) view.post(() -> {
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    /** Draws the map as it is now into a Bitmap of the view's size (null while the view has no size). */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        int w = view.getWidth(), h = view.getHeight();
        Bitmap bitmap = null;
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap), w, h);
        }
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, bitmap == null ? 0 : 1);
    }

    // ---- drawing: Web Mercator, 256 px world at zoom 0 ----

    private static double worldX(double lng) {
        return (lng + 180.0) / 360.0 * 256.0;
    }

    private static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256.0;
    }

    private static double latOfWorldY(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 256.0))));
    }

    private void fit(int w, int h) {
        CameraUpdate u = pendingFit;
        if (u == null || w <= 0 || h <= 0) return;
        pendingFit = null;
        LatLngBounds b = u.bounds;
        double x0 = worldX(b.southwest.longitude), x1 = worldX(b.northeast.longitude);
        double y0 = worldY(b.northeast.latitude), y1 = worldY(b.southwest.latitude);
        int aw = Math.max(1, w - 2 * u.padding), ah = Math.max(1, h - 2 * u.padding);
        double z = MAX_ZOOM;
        if (x1 > x0) z = Math.min(z, Math.log(aw / (x1 - x0)) / Math.log(2));
        if (y1 > y0) z = Math.min(z, Math.log(ah / (y1 - y0)) / Math.log(2));
        zoom = (float) Math.max(MIN_ZOOM, z);
        centerLng = (b.southwest.longitude + b.northeast.longitude) / 2;
        centerLat = latOfWorldY((y0 + y1) / 2);
    }

    void draw(Canvas canvas, int w, int h) {
        fit(w, h);
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE4));
        double scale = Math.pow(2, zoom);
        double cx = worldX(centerLng) * scale - w / 2.0, cy = worldY(centerLat) * scale - h / 2.0;
        List<Polyline> lines = new ArrayList<>(polylines);
        Collections.sort(lines, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : lines) {
            List<LatLng> pts = line.getPoints();
            if (pts.size() < 2) continue;
            Path path = new Path();
            for (int i = 0; i < pts.size(); i++) {
                float x = (float) (worldX(pts.get(i).longitude) * scale - cx);
                float y = (float) (worldY(pts.get(i).latitude) * scale - cy);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        Location me = myLocation;
        if (myLocationEnabled && me != null) {
            float x = (float) (worldX(me.getLongitude()) * scale - cx);
            float y = (float) (worldY(me.getLatitude()) * scale - cy);
            // accuracy circle: metres per pixel at this latitude and zoom
            double mpp = 156543.03392 * Math.cos(Math.toRadians(me.getLatitude())) / scale;
            float r = (float) (me.getAccuracy() / mpp);
            paint.setStrokeWidth(1f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(x, y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(myLocationStyle.getStrokeColor());
            canvas.drawCircle(x, y, r, paint);
            Bitmap icon = myLocationStyle.getMyLocationIcon() == null ? null
                    : myLocationStyle.getMyLocationIcon().getBitmap(view.getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF0077FF);
                canvas.drawCircle(x, y, 8f * view.getResources().getDisplayMetrics().density, paint);
            }
        }
    }
}
