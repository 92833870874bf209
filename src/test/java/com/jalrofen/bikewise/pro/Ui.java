package com.jalrofen.bikewise.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RestartUtils;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.liulishuo.okdownload.OkDownloadProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.bike.BikesInRange;
import standin.bike.StandInBike;

/**
 * Test steps shared by the areas: open a screen as the app would, let time pass and wait for work on
 * other threads, type, tap, read what the app showed or started, feed locations and link the stand-in bike.
 */
public final class Ui {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    /** The clock of the app's Rx timers when the test moves it (testClock()); null: real time. */
    private static TestScheduler clock;

    private Ui() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's Rx timers (connect loop, handshake, polling, tap throttle) run on a test clock that moves with the main looper, so seconds of app time pass at once. */
    public static void testClock() {
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    /** Android creates the manifest's providers at start, Robolectric does not by default: OkDownload's; and free storage. */
    public static void downloads() {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        storage(1 << 20);
    }

    /** Free blocks (4 KiB) the phone's storage reports. */
    public static void storage(int freeBlocks) {
        ShadowStatFs.registerStats("/", 1 << 20, freeBlocks, freeBlocks);
    }

    /** An AppCompat activity with the app theme to host the dialogs. */
    public static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** Opens a screen directly (not via the splash), as if the app were already running. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_NORMAL);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen the app asked for last; it must be of this class. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        return open(type, started(type));
    }

    public static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> c : OPEN) if (c.get() == activity) return c;
        throw new AssertionError("not opened here");
    }

    /** Closes what the test opened, so no ticker, listener or presenter of it outlives it; the real clock again. */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                if (!OPEN.get(i).get().isDestroyed()) OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        OPEN.clear();
        idle();
        BleApiClient.getInstance().onDestroy();
        if (clock != null) RxJavaPlugins.reset();
        clock = null;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step(long millis) {
        if (clock != null) clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** App time passes: on the test clock at once, else in real time (tickers run on other threads). */
    public static void pass(long millis) {
        if (clock != null) {
            for (long t = 0; t < millis; t += 100) step(100);
            return;
        }
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step(50);
            sleep(25);
        }
    }

    /** Runs the main looper (and its clock) until done holds; network and tickers run on real threads. */
    public static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            step(100);
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            sleep(20);
        }
    }

    public static void await(BooleanSupplier done) {
        waitUntil("a condition", done);
    }

    /** A tap: the app lets one tap a view through every 500 ms. */
    public static void tap(View view) {
        pass(600);
        view.performClick();
        idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.findViewById(id));
    }

    /** A finger held down until the long press fires, kept for holdMillis, then lifted. */
    public static void longPress(View view, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pass(600 + holdMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    /** A row of a list, laid out now (a list lays out its new rows only on the next frame). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String string(int id, Object... args) {
        return app().getString(id, args);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void awaitToast(int resId) {
        String text = string(resId);
        await(() -> text.equals(toast()));
    }

    /** The next screen the app asked for; it must be the given one. */
    public static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the app starts the given screen. */
    public static Intent awaitStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        return null;
    }

    public static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.base_web_view)).getLastLoadedUrl();
    }

    /** Every visible text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Whether the screen shows this text now. */
    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    @SuppressWarnings("unchecked")
    public static List<CarBleBean> cells(Activity activity, int recyclerViewId) {
        RecyclerView list = activity.findViewById(recyclerViewId);
        return ((BaseQuickAdapter<CarBleBean, ?>) list.getAdapter()).getData();
    }

    public static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static long fixTime = 1_700_000_000_000L;

    /** A fix from the GPS, as the location service hands it to every listener. */
    public static void fix(double lat, double lng) {
        LocationManager lm = app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        fixTime += 10_000;
        location.setTime(fixTime);
        location.setElapsedRealtimeNanos(fixTime * 1_000_000L);
        shadowOf(lm).simulateLocation(location);
        idle();
    }

    /** A fresh stand-in bike, linked and authenticated as the car screen does it. */
    public static StandInBike linkBike() {
        BleApiClient.getInstance().onDestroy();
        StandInBike bike = BikesInRange.reset();
        BleApiClient.getInstance().connectToMac(StandInBike.DEFAULT_MAC, false);
        idle();
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x02, new LocalFileUtils().getAuthenticationStr()));
        idle();
        return bike;
    }

    /** Whether a line in the app's theme blue is drawn in the picture. */
    public static boolean hasTrackBlue(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) < 40 && Math.abs(Color.green(c) - 0x77) < 30 && Color.blue(c) > 220) return true;
            }
        }
        return false;
    }

    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
