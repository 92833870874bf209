// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (BGAQRCode is not served; the camera is a
// device): a scanner view. startCamera() "opens" the camera (it needs the CAMERA permission, else the delegate
// hears of the error); frames are handed in with decodeFrame(Bitmap) and shown. While spotting, each frame is
// decoded by the subclass; the first text found stops spotting and goes to the delegate on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public abstract class QRCodeView extends View {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Mean luminance (0-255) below which a frame counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private volatile boolean cameraOpen;
    private volatile boolean spotting;
    private boolean showRect;
    private boolean flashlight;
    private Boolean dark;
    private Bitmap frame;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (cameraOpen) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        cameraOpen = true;
        invalidate();
    }

    /** Stops spotting, closes the camera and hides the scan box. */
    public void stopCamera() {
        spotting = false;
        showRect = false;
        flashlight = false;
        cameraOpen = false;
        frame = null;
        invalidate();
    }

    /** Decodes the frames that come from now on (opens the camera first if needed). */
    public void startSpot() {
        startCamera();
        spotting = cameraOpen;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showRect = cameraOpen;
        invalidate();
    }

    public void openFlashlight() {
        flashlight = cameraOpen;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * A frame from the camera: shown, checked for darkness and, while spotting, decoded. Frames are ignored
     * while the camera is closed. May be called from any thread.
     */
    public void decodeFrame(Bitmap bitmap) {
        if (!cameraOpen || bitmap == null) return;
        boolean isDark = meanLuminance(bitmap) < DARK_LUMINANCE;
        String text = spotting ? processBitmap(bitmap) : null;
        main.post(() -> {
            if (!cameraOpen) return;
            frame = bitmap;
            invalidate();
            if (delegate != null && (dark == null || dark != isDark)) {
                dark = isDark;
                delegate.onCameraAmbientBrightnessChanged(isDark);
            }
            if (text != null && spotting) {
                spotting = false;
                if (delegate != null) delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    /** The text of the code in the frame, or null. */
    protected abstract String processBitmap(Bitmap bitmap);

    private static int meanLuminance(Bitmap b) {
        int step = Math.max(1, Math.max(b.getWidth(), b.getHeight()) / 32), sum = 0, n = 0;
        for (int y = 0; y < b.getHeight(); y += step) {
            for (int x = 0; x < b.getWidth(); x += step) {
                int c = b.getPixel(x, y);
                sum += (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        int w = getWidth(), h = getHeight();
        if (frame != null) {
            float s = Math.max(w / (float) frame.getWidth(), h / (float) frame.getHeight());
            float fw = frame.getWidth() * s, fh = frame.getHeight() * s;
            canvas.drawBitmap(frame, null, new Rect((int) ((w - fw) / 2), (int) ((h - fh) / 2), (int) ((w + fw) / 2), (int) ((h + fh) / 2)), null);
        }
        if (showRect) {
            int side = Math.min(w, h) * 2 / 3;
            Rect box = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
            canvas.drawRect(box, paint);
        }
    }
}
