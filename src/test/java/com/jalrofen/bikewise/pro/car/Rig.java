package com.jalrofen.bikewise.pro.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.modules.car.CarBleAdapter;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.ImageCarAdapter;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.youth.banner.Banner;
import com.jalrofen.bikewise.pro.base.common.utils.RestartUtils;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.orhanobut.hawk.Hawk;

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
 * The car tests' clock and hands: the app's Rx timers (connect loop, handshake, polling, tap
 * throttle) run on a test clock that moves with the main looper, so seconds of app time pass at once.
 */
final class Rig {

    private final TestScheduler clock = new TestScheduler();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    final StandInBike bike;

    Rig() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        bike = BikesInRange.reset();
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        // Android creates the manifest's providers at start; Robolectric does not by default
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        storage(1 << 20);
    }

    /** Free blocks (4 KiB) the phone's storage reports. */
    static void storage(int freeBlocks) {
        ShadowStatFs.registerStats("/", 1 << 20, freeBlocks, freeBlocks);
    }

    /** Closes what the test opened, so no presenter of it hears the next test's bike. */
    void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        BleApiClient.getInstance().onDestroy();
        RxJavaPlugins.reset();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_NORMAL);
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        ServerRule.idle();
        return controller.get();
    }

    /** Opens the screen the app asked for last. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T openStarted(Class<T> type) {
        return open(type, started(type));
    }

    ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> c : opened) if (c.get() == activity) return c;
        throw new AssertionError("not opened here");
    }

    /** Lets app time pass: Rx timers and delayed main-thread work. */
    void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits (network on io threads) until done holds, letting app time pass meanwhile; 15 s at most. */
    void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 15 s");
            pass(100);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap: the app lets one tap a view through every 500 ms. */
    void tap(View view) {
        pass(600);
        view.performClick();
        ServerRule.idle();
    }

    void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.findViewById(id));
    }

    /** A finger held down until the long press fires, kept for holdMillis, then lifted. */
    void longPress(View view, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pass(600 + holdMillis);
        long up = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 5, 5, 0));
        ServerRule.idle();
    }

    MainActivity main;
    CarFragment car;

    /** Logged in with the stand-in bike bound: opens the car tab and waits for the hand-shake and the bike's first answers. */
    View connected(ServerRule rule, String name) {
        rule.logIn("bob@example.com");
        rule.bindBike(name);
        return openConnected();
    }

    /** Opens the car tab of the logged-in rider and waits until the first bike answered the hand-shake. */
    View openConnected() {
        main = open(MainActivity.class, null);
        car = fragment(main, CarFragment.class);
        until(() -> cards().size() == 6 && cards().get(0).name.equals(string(R.string.ble_unit_type_11, (double) bike.mileage)));
        return car.getView();
    }

    List<CarBleBean> cards() {
        return ((CarBleAdapter) ((RecyclerView) car.getView().findViewById(R.id.ble_recycler_view)).getAdapter()).getData();
    }

    /** The bikes in the banner. */
    List<CarDeviceBean> bikes() {
        return ((ImageCarAdapter) ((Banner<?, ?>) car.getView().findViewById(R.id.banner)).getAdapter()).getData();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        return null;
    }
}
