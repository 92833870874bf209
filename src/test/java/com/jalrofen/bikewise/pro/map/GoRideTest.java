/*
 * Robolectric tests of the ride screens: the hint's location request, a live ride with the bike
 * from StandInBike, the map screen, and the finish that uploads the ride. Each flow runs once in
 * the default configuration with the Google classes and once under zh-rCN with the Gaode classes.
 * The figures are read from the go screen's recycler cells: cell 0 is distance in km, 1 average
 * speed, 2 calories, 3 speed and 7 the elapsed time. Location fixes and the bike's speed and power
 * come from Ui helpers. Two smaller tests cover BleService's location ticks and
 * OnGoToMapListenerManager when a listener removes itself while being called.
 */
package com.jalrofen.bikewise.pro.map;

import static com.jalrofen.bikewise.pro.Ui.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.map.MapActivity;
import com.jalrofen.bikewise.pro.modules.map.MapGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.MapGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoAllActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListener;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.modules.map.hint.GoHintActivity;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackDetails;
import com.jalrofen.bikewise.pro.service.BleService;
import com.jalrofen.bikewise.pro.service.cactus.Cactus;
import com.orhanobut.hawk.Hawk;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import standin.bike.StandInBike;

/**
 * The go screens: the hint asks for location, a ride with the stand-in bike and fixes from the
 * location service, the live map, and the finish that uploads the ride. Each runs once on Google
 * Maps (English) and once on AMap (Chinese), as LanguageUtils picks them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoRideTest {

    /**
     * Both location permissions, in the order the hint must request them.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * The start point; the fixes below only shift the latitude, where 0.0005 degrees is about 56
     * m.
     */
    private static final double LAT = 48.137, LNG = 11.575;

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The extras the go screens read: the bike's bleMac and its bikeId.
     */
    private static Intent bike(String bikeId) {
        return new Intent().putExtra("bleMac", StandInBike.DEFAULT_MAC).putExtra("bikeId", bikeId);
    }

    /**
     * Cell 7's uploadNum holds the ride time in whole seconds; its name holds the same time as
     * hh:mm:ss.
     */
    private static long seconds(GoAllActivity go) {
        return Long.parseLong(cells(go, R.id.recycler_view).get(7).uploadNum);
    }

    /**
     * Parses a cell's uploadNum as a number, for example the km distance in cell 0.
     */
    private static double cell(GoAllActivity go, int index) {
        return Double.parseDouble(cells(go, R.id.recycler_view).get(index).uploadNum);
    }

    // ---------------------------------------------------------------- job 1

    @Test
    public void hintAsksForLocationThenOpensTheGoogleRide() {
        hint(GoGoogleActivity.class);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void hintAsksForLocationThenOpensTheGaodeRide() {
        hint(GoGaodeActivity.class);
    }

    private void hint(Class<? extends GoAllActivity> rideScreen) {
        GoHintActivity hint = open(GoHintActivity.class, bike("7"));
        tap(hint, R.id.use);
        ShadowActivity.PermissionsRequest asked = shadowOf(hint).getLastRequestedPermission();
        assertArrayEquals(LOCATION, asked.requestedPermissions);
        // Robolectric also records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // activity, which is checked here.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // A denial shows error_26, finishes the hint, starts nothing and leaves ACTION_GO_HINT
        // unset.
        hint.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(hint.getString(R.string.error_26), toast());
        assertTrue(hint.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(Hawk.get(Global.ACTION_GO_HINT, false));

        hint = open(GoHintActivity.class, bike("7"));
        tap(hint, R.id.use);
        asked = shadowOf(hint).getLastRequestedPermission();
        // Drains the permission activity so openStarted below finds the ride screen next.
        shadowOf(app()).getNextStartedActivity();
        // Grants location before the result arrives, so the permission is held when the ride
        // screen starts.
        grantLocation();
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        hint.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        GoAllActivity go = openStarted(rideScreen);
        assertEquals(StandInBike.DEFAULT_MAC, go.getBleMac());
        assertTrue(hint.isFinishing());
        // The stored flag is what later lets MainActivity's go button skip the hint.
        assertTrue(Hawk.get(Global.ACTION_GO_HINT, false));
    }

    // ---------------------------------------------------------------- job 2

    @Test
    public void rideWithGoogleMaps() {
        ride(GoGoogleActivity.class, MapGoogleActivity.class);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void rideWithAMap() {
        ride(GoGaodeActivity.class, MapGaodeActivity.class);
    }

    private void ride(Class<? extends GoAllActivity> goScreen, Class<? extends MapActivity> mapScreen) {
        grantLocation();
        // The linked bike reports 36 km/h and 418 W for the whole ride.
        linkBike().ride(36, 418);
        GoAllActivity go = open(goScreen, bike("7"));
        // Before start the time cell reads zero.
        assertEquals("00:00:00", cells(go, R.id.recycler_view).get(7).name);

        tap(go, R.id.start);
        // Start registers Cactus; the finish test checks that finishing unregisters it.
        assertTrue(Cactus.getInstance().isRegistered());
        fix(LAT, LNG);
        fix(LAT + 0.0005, LNG);
        // Waits for two seconds and a positive distance, since both come asynchronously from the
        // bike and the fixes.
        waitUntil("two seconds ridden with the bike's figures", () -> seconds(go) >= 2 && cell(go, 0) > 0);
        List<CarBleBean> cells = cells(go, R.id.recycler_view);
        // 36 km/h for a second is 0.01 km; 418 W for a second is 0.1 kcal
        assertEquals("36", cells.get(3).uploadNum);
        // Distance comes from the bike's speed, not the fixes: at 0.1 kcal per second, calories /
        // 0.1 counts the seconds, and each second adds 0.01 km. For example 0.3 kcal is 3 s and
        // 0.03 km; the 0.011 tolerance allows one second between the two readings.
        assertEquals(0.01 * (cell(go, 2) / 0.1), cell(go, 0), 0.011);
        assertTrue(cell(go, 2) >= 0.1);
        // The average speed is km * 3600 / seconds, so 0.02 km over 2 s gives 36 km/h.
        assertEquals(cell(go, 0) * 3600 / seconds(go), cell(go, 1), 0.5);
        assertEquals(String.format(Locale.US, "00:00:%02d", seconds(go)), cells.get(7).name);

        // paused: the clock stands and the bike is no longer asked
        tap(go, R.id.start);
        assertEquals(go.getString(R.string.go_resume), text(go, R.id.start));
        // While paused the seconds must not move over 1.5 s, and the client no longer keeps
        // sending to the bike.
        long paused = seconds(go);
        pass(1500);
        assertEquals(paused, seconds(go));
        assertFalse(BleApiClient.getInstance().isContinueSend());

        tap(go, R.id.start);
        // Resuming makes the clock run again from where it stood.
        waitUntil("riding again", () -> seconds(go) > paused);

        // the map screen mirrors the cells and draws the track as it grows
        tap(go, R.id.open_map);
        MapActivity map = openStarted(mapScreen);
        fix(LAT + 0.001, LNG);
        // Renders the map view and looks for the track colour, so the fix sent after the map
        // opened must reach the drawing.
        waitUntil("the live track drawn", () -> hasTrackBlue(draw(map.findViewById(R.id.map))));
        // The map's second cell must show the same time text as the go screen's cell 7.
        waitUntil("the ride's time on the map", () ->
                cells(map, R.id.ble_recycler_view_01).get(1).name.equals(cells(go, R.id.recycler_view).get(7).name));
    }

    /** Without a bike the distance is the track's length, and the bike is not asked. */
    @Test
    public void rideWithoutBikeMeasuresTheTrack() {
        grantLocation();
        linkBike().ride(36, 418);
        // An empty extras bundle means no bleMac, so the ride runs without a bike.
        GoAllActivity go = open(GoGoogleActivity.class, new Intent().putExtras(new Bundle()));
        tap(go, R.id.start);
        fix(LAT, LNG);
        fix(LAT + 0.0009, LNG);
        waitUntil("the track measured", () -> seconds(go) >= 1 && cell(go, 0) > 0);
        // 0.0009 degrees of latitude are about 100 m
        assertEquals(0.1, cell(go, 0), 0.002);
        // Without a bike the speed cell stays 0.
        assertEquals("0", cells(go, R.id.recycler_view).get(3).uploadNum);
        assertFalse(BleApiClient.getInstance().isContinueSend());
    }

    /** The location button, tapped while the map is still loading and before any fix, does nothing. */
    @Test
    public void locationButtonBeforeTheMapIsReady() {
        grantLocation();
        tap(open(GoGoogleActivity.class, new Intent().putExtras(new Bundle())), R.id.open_map);
        // Only created, not started or resumed, so the map is still loading and no fix has come in
        // when the button is clicked.
        MapGoogleActivity map = Robolectric.buildActivity(MapGoogleActivity.class, started(MapGoogleActivity.class)).create().get();
        List<Throwable> crashes = new ArrayList<>();
        // Routes RxJava errors that nobody handled into the list, so a failure after the click
        // shows up as an entry; the handler is reset right after so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        map.findViewById(R.id.location_use).performClick();
        idle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /** The service's location ticks reach only its last caller, and end with the service. */
    @Test
    public void locationServiceTicksForItsLastCallerUntilDestroyed() {
        // Created only, so destroy below is the service's end.
        ServiceController<BleService> service = Robolectric.buildService(BleService.class).create();
        Location at = new Location("gps");
        AtomicInteger first = new AtomicInteger();
        AtomicInteger last = new AtomicInteger();
        service.get().startGetLocation(at, p -> first.incrementAndGet());
        // The second call replaces the first callback, so only last ever counts ticks.
        service.get().startGetLocation(at, p -> last.incrementAndGet());
        waitUntil("a tick", () -> last.get() > 0);
        service.destroy();
        // 300 ms lets a tick already in flight land; after that the count must stay put for 2.5 s
        // more.
        pass(300);
        int ticks = last.get();
        pass(2500);
        assertEquals(0, first.get());
        assertEquals(ticks, last.get());
    }

    /** A map screen may leave the ride's listeners while it is being told; the others still hear it. */
    @Test
    public void listenerMayLeaveWhileBeingCalled() {
        OnGoToMapListenerManager manager = new OnGoToMapListenerManager();
        List<String> heard = new ArrayList<>();
        OnGoToMapListener leaving = new Listener("leaving", heard) {
            @Override
            public void onGaodeMapData(boolean state, List<com.amap.api.maps.model.LatLng> gaodeData, List<MyLatLng> m) {
                super.onGaodeMapData(state, gaodeData, m);
                // Removing itself during the first dispatch must neither skip staying nor throw;
                // the second dispatch reaches only staying, hence leaving, staying, staying.
                manager.removeOnGoToMapListener(this);
            }
        };
        manager.addOnGoToMapListener(leaving);
        manager.addOnGoToMapListener(new Listener("staying", heard));
        manager.onGaodeMapData(false, new ArrayList<>(), new ArrayList<>());
        manager.onGaodeMapData(false, new ArrayList<>(), new ArrayList<>());
        assertEquals(List.of("leaving", "staying", "staying"), heard);
    }

    /**
     * Adds its name to heard on each onGaodeMapData call; the other callbacks do nothing.
     */
    private static class Listener implements OnGoToMapListener {
        final String name;
        final List<String> heard;

        Listener(String name, List<String> heard) {
            this.name = name;
            this.heard = heard;
        }

        @Override
        public void onAdapterData(List<CarBleBean> datas) {
        }

        @Override
        public void onGoogleMapData(boolean state, List<com.google.android.gms.maps.model.LatLng> gooleData, List<MyLatLng> m) {
        }

        @Override
        public void onGaodeMapData(boolean state, List<com.amap.api.maps.model.LatLng> gaodeData, List<MyLatLng> m) {
            heard.add(name);
        }
    }

    // ---------------------------------------------------------------- job 3

    @Test
    public void finishWithGoogleMaps() throws Exception {
        finish(GoGoogleActivity.class, MapGoogleActivity.class);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void finishWithAMap() throws Exception {
        finish(GoGaodeActivity.class, MapGaodeActivity.class);
    }

    private void finish(Class<? extends GoAllActivity> goScreen, Class<? extends MapActivity> mapScreen) throws Exception {
        server.logIn("rider@example.com");
        // The bound bike's id goes into the go intent so the uploaded ride belongs to this rider's
        // bike.
        String bikeId = server.bindBike("Commuter").get(0).id;
        grantLocation();
        // 25 km/h here is what comes back as maxSpeed below.
        linkBike().ride(25, 300);
        // The type 2 track list starts empty, so its later single row can only be this ride.
        RecordListActivity list = open(RecordListActivity.class, new Intent().putExtra("type", 2));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil("the empty track list", () -> shows(list, list.getString(R.string.base_state_empty)));

        GoAllActivity go = open(goScreen, bike(bikeId));
        // Lower bound for the ride's start time, in milliseconds.
        long before = System.currentTimeMillis();
        tap(go, R.id.start);
        fix(LAT, LNG);
        fix(LAT + 0.002, LNG + 0.001);
        // Three fixes before finish, later checked as a three-point track whose third point is LAT
        // + 0.004.
        fix(LAT + 0.004, LNG + 0.003);
        waitUntil("two seconds ridden", () -> seconds(go) >= 2);
        tap(go, R.id.finish);
        // Finish unregisters Cactus at once.
        assertFalse(Cactus.getInstance().isRegistered());
        // A fix sent after finish must not join the track, which still has three points.
        fix(LAT + 0.006, LNG);
        // Finish opens the map screen, which carries out the upload while the go screen closes.
        MapActivity map = openStarted(mapScreen);
        waitUntil("the upload ended and the ride screen closed", go::isFinishing);

        String userId = Global.getUserData().id;
        // The query takes the current month as yyyy-MM, the month the ride was posted in.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        List<BikeTrackBean> posted = server.req.bike_track(userId, month).blockingFirst();
        assertEquals(1, posted.size());
        long start = Long.parseLong(posted.get(0).startTime);
        // startTime is an epoch-millisecond string within the ride's window.
        assertTrue(start >= before && start <= System.currentTimeMillis());
        BikeTrackDetails details = server.req.bike_track_detail(posted.get(0).id).blockingFirst();
        assertEquals(3, details.pointList.size());
        assertEquals(LAT + 0.004, details.pointList.get(2).getLatitude(), 1e-9);
        assertEquals("25", details.maxSpeed);
        // ridingTime must read hh:mm:ss; the failure message shows the actual value.
        assertTrue(details.ridingTime, details.ridingTime.matches("\\d\\d:\\d\\d:\\d\\d"));
        // the uploaded picture shows the whole track
        try (InputStream in = new URL(posted.get(0).pointImg).openStream()) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            assertTrue(hasTrackBlue(picture));
        }
        // The open list refreshes by itself after the upload, without being reopened.
        waitUntil("the track list refreshed", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(details.ridingTime, text(row(rows, 0), R.id.ridingTime));
        // The map screen opened by finish stays open.
        assertFalse(map.isFinishing());
    }
}
