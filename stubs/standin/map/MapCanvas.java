// Shared engine of the two map stand-ins (AMap's AMap/TextureMapView and Google Maps' GoogleMap/MapView): a map
// is a renderer. It keeps the camera (centre/zoom, fit to a box) on a Web Mercator projection, the lines (lat/lng
// pairs with colour, width and z-index), the my-location layer fed by Android's LocationManager, the map-loaded
// callback (first layout) and draws it all (no tiles: a plain ground) into the view or a screenshot Bitmap.
package standin.map;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapCanvas {
    /** A camera move: to a centre and zoom, or to fit a box {south, west, north, east} padding px inside the view. */
    public static final class Camera {
        final double lat, lng;
        final float zoom;
        final double[] box;
        final int padding;

        private Camera(double lat, double lng, float zoom, double[] box, int padding) {
            this.lat = lat;
            this.lng = lng;
            this.zoom = zoom;
            this.box = box;
            this.padding = padding;
        }

        public static Camera at(double lat, double lng, float zoom) {
            return new Camera(lat, lng, zoom, null, 0);
        }

        public static Camera fit(double[] box, int padding) {
            return new Camera(0, 0, 0, box, padding);
        }
    }

    /** The box around included points: {south, west, north, east}. */
    public static final class Box {
        private double[] box;

        public void include(double lat, double lng) {
            if (box == null) box = new double[]{lat, lng, lat, lng};
            box[0] = Math.min(box[0], lat);
            box[1] = Math.min(box[1], lng);
            box[2] = Math.max(box[2], lat);
            box[3] = Math.max(box[3], lng);
        }

        public double[] get() {
            if (box == null) throw new IllegalStateException("no included points");
            return box.clone();
        }
    }

    /** Reads a latitude or a longitude off a library's point. */
    public interface Degrees<P> {
        double of(P point);
    }

    /** The points as lat/lng pairs, as a Line holds them. */
    public static <P> double[] pairs(List<P> points, Degrees<P> lat, Degrees<P> lng) {
        double[] pairs = new double[2 * points.size()];
        for (int i = 0; i < points.size(); i++) {
            pairs[2 * i] = lat.of(points.get(i));
            pairs[2 * i + 1] = lng.of(points.get(i));
        }
        return pairs;
    }

    /** A line on the map: points as lat/lng pairs. */
    public final class Line {
        private volatile double[] latLngs;
        private final int color;
        private final float width, zIndex;

        private Line(double[] latLngs, int color, float width, float zIndex) {
            this.latLngs = latLngs;
            this.color = color;
            this.width = width;
            this.zIndex = zIndex;
        }

        public void setPoints(double[] latLngs) {
            this.latLngs = latLngs;
            view.postInvalidate();
        }
    }

    public final View view;
    private final float minZoom, maxZoom;
    private final List<Line> lines = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile double centerLat, centerLng;
    private volatile float zoom = 2f;
    private volatile Camera pendingFit;
    private boolean loaded;
    private Runnable onLoaded;
    private LocationListener onMyLocationChange;
    private boolean myLocationEnabled;
    private int locationFill = 0x300077FF, locationStroke;
    private Bitmap locationIcon;
    private volatile Location myLocation;
    private final LocationListener locationListener = location -> {
        myLocation = location;
        if (onMyLocationChange != null) onMyLocationChange.onLocationChanged(location);
        MapCanvas.this.view.invalidate();
    };

    public MapCanvas(View view, float minZoom, float maxZoom) {
        this.view = view;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public Line addLine(double[] latLngs, int color, float width, float zIndex) {
        Line line = new Line(latLngs, color, width, zIndex);
        lines.add(line);
        view.postInvalidate();
        return line;
    }

    /** Removes every line. */
    public void clear() {
        lines.clear();
        view.postInvalidate();
    }

    public void move(Camera camera) {
        if (camera.box == null) {
            centerLat = camera.lat;
            centerLng = camera.lng;
            zoom = Math.max(minZoom, Math.min(maxZoom, camera.zoom));
            pendingFit = null;
        } else {
            // A fit needs the view's size: done now if laid out, else at the first draw.
            pendingFit = camera;
            fit(view.getWidth(), view.getHeight());
        }
        view.postInvalidate();
    }

    /** How the user's position is drawn: accuracy circle fill and stroke (0: none), icon (null: a blue dot). */
    public void setLocationLook(int fill, int stroke, Bitmap icon) {
        locationFill = fill;
        locationStroke = stroke;
        locationIcon = icon;
        view.invalidate();
    }

    /**
     * Starts (or ends) fixes from the GPS and network providers; without the location permission the
     * LocationManager's SecurityException is passed on.
     */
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
            if (providers.contains(provider)) {
                lm.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
            }
        }
    }

    public void setOnMyLocationChange(LocationListener listener) {
        onMyLocationChange = listener;
    }

    /** The last fix of the my-location layer, null before the first. */
    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    /** Called once the view has its size; if the map is loaded already, it is called straight away. */
    public void setOnLoaded(Runnable listener) {
        onLoaded = listener;
        if (loaded && listener != null) view.post(listener);
    }

    /** The view calls this when it has a size. */
    public void onLaidOut() {
        if (loaded) return;
        loaded = true;
        if (onLoaded != null) view.post(() -> {
            if (onLoaded != null) onLoaded.run();
        });
    }

    /** Draws the map as it is now into a Bitmap of the view's size (null while the view has no size). */
    public Bitmap screenshot() {
        int w = view.getWidth(), h = view.getHeight();
        if (w <= 0 || h <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap), w, h);
        return bitmap;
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
        Camera c = pendingFit;
        if (c == null || w <= 0 || h <= 0) return;
        pendingFit = null;
        double[] b = c.box;
        double x0 = worldX(b[1]), x1 = worldX(b[3]);
        double y0 = worldY(b[2]), y1 = worldY(b[0]);
        int aw = Math.max(1, w - 2 * c.padding), ah = Math.max(1, h - 2 * c.padding);
        double z = maxZoom;
        if (x1 > x0) z = Math.min(z, Math.log(aw / (x1 - x0)) / Math.log(2));
        if (y1 > y0) z = Math.min(z, Math.log(ah / (y1 - y0)) / Math.log(2));
        zoom = (float) Math.max(minZoom, z);
        centerLng = (b[1] + b[3]) / 2;
        centerLat = latOfWorldY((y0 + y1) / 2);
    }

    /** The view's onDraw. */
    public void draw(Canvas canvas, int w, int h) {
        fit(w, h);
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE4));
        double scale = Math.pow(2, zoom);
        double cx = worldX(centerLng) * scale - w / 2.0, cy = worldY(centerLat) * scale - h / 2.0;
        List<Line> sorted = new ArrayList<>(lines);
        Collections.sort(sorted, (a, b) -> Float.compare(a.zIndex, b.zIndex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Line line : sorted) {
            double[] pts = line.latLngs;
            if (pts.length < 4) continue;
            Path path = new Path();
            for (int i = 0; i < pts.length; i += 2) {
                float x = (float) (worldX(pts[i + 1]) * scale - cx);
                float y = (float) (worldY(pts[i]) * scale - cy);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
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
            paint.setColor(locationFill);
            canvas.drawCircle(x, y, r, paint);
            if (locationStroke != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(locationStroke);
                canvas.drawCircle(x, y, r, paint);
            }
            if (locationIcon != null) {
                Bitmap icon = locationIcon;
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF0077FF);
                canvas.drawCircle(x, y, 8f * view.getResources().getDisplayMetrics().density, paint);
            }
        }
    }
}
