/*
 * Covers the record tab and the screens behind it: the tab's totals, the day and track lists by
 * month, a day's hourly chart, a track's detail on both map screens, the ranking, and the share
 * draft. Rides go onto the server directly through two helpers. track posts a ride with GPS
 * points, and hour posts one hour of an offline ride keyed by date. Each test therefore starts
 * from known figures and checks what the screens compute from them. today and dayStart build those
 * times from the device clock, and the tests wait for server-driven text or row counts before
 * asserting.
 */
package com.jalrofen.bikewise.pro.record;

import static com.jalrofen.bikewise.pro.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.ble.SendDataUtils;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.record.NewRecordFragment;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartActivity;
import com.jalrofen.bikewise.pro.modules.record.details.GaodeHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.GoogleHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListActivity;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingActivity;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareActivity;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareAdapter;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackNotBody;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.bike.BikesInRange;
import standin.bike.StandInBike;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;


/**
 * The record tab and the screens behind it, with rides the replacement server holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Only the hour and minute are set, so seconds and milliseconds keep the current time;
     * today(9) and today(10) still differ by exactly one hour.
     */
    private static long today(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }

    /**
     * Returns midnight of the local day of the given millis, which hour uses as the date of an
     * offline ride.
     */
    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A ride with a track, as the map screen posts it. */
    private String track(long start, String km, String ridingTime, double... latLng) {
        BikeTrackBody body = new BikeTrackBody();
        body.startTime = String.valueOf(start);
        body.mileage = km;
        body.ridingTime = ridingTime;
        body.maxSpeed = "31";
        body.avgSpeed = "20";
        body.calorie = "150";
        body.carbonEmission = "2.1";
        body.economyTree = "0.1";
        // An altitude of 1500 m is what the detail screen later shows as 1.5 km.
        body.altitudeHeight = "1500";
        body.altitudeUp = "40";
        body.pointList = new ArrayList<>();
        // latLng holds pairs, latitude then longitude. Because i steps by 2, three points get the
        // timestamps start, start + 2000 and start + 4000.
        for (int i = 0; i < latLng.length; i += 2) {
            BikeTrackBody.PointList p = new BikeTrackBody.PointList();
            p.latitude = String.valueOf(latLng[i]);
            p.longitude = String.valueOf(latLng[i + 1]);
            p.timestamp = String.valueOf(start + i * 1000L);
            body.pointList.add(p);
        }
        server.req.bike_track(body).blockingFirst();
        // The server lists rides by the start's yyyy-MM month, and the id of the first ride listed
        // is returned.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(start);
        return server.req.bike_track(Global.getUserData().id, month).blockingFirst().get(0).id;
    }

    /** One hour of a ride without a track, as the bike stores it offline (dated by its file number, yyyyMMdd). */
    private void hour(long day, int hour, String km, String seconds, String maxSpeed) {
        BikeTrackNotBody body = new BikeTrackNotBody();
        body.userId = Global.getUserData().id;
        // ridingDate is the day as yyyyMMdd, and timePeriod is the hour within that day.
        body.ridingDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day);
        body.timePeriod = String.valueOf(hour);
        body.mileage = km;
        body.ridingTime = seconds;
        body.maxSpeed = maxSpeed;
        body.calorie = "80";
        // The server takes a list of lists; here it is one list holding one hour.
        server.req.bike_track_not(Collections.singletonList(Collections.singletonList(body))).blockingFirst();
    }

    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static View row(Activity screen, int position) {
        return Ui.row(screen.findViewById(R.id.recycler_view), position);
    }

    // ---------------------------------------------------------------- job 4

    @Test
    public void recordTabShowsTodayAndTotalsAndOpensTheRanking() {
        server.logIn("rider@example.com");
        track(today(9), "12.5", "3600");
        hour(dayStart(today(9)), 7, "2.5", "1800", "22");
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        MainActivity main = open(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.fragment_record)).setChecked(true);
        // The totals add both kinds of ride: 12.5 + 2.5 = 15.0 km, 3600 + 1800 s = 1.5 h, and 150
        // + 80 = 230 calories.
        waitUntil("the totals", () -> text(main, R.id.sumMileage).equals("15.0"));
        assertEquals("km", text(main, R.id.sumMileageUnit));
        assertEquals("1.5", text(main, R.id.sumRidingTime));
        assertEquals("230", text(main, R.id.sumCalorie));
        assertEquals("12.5", text(main, R.id.have_trail_dis));
        assertEquals("2.5", text(main, R.id.no_trail_dis));

        // The ranking button is the fragment's own title bar button, so it is looked up in the
        // fragment's view.
        View ranking = fragment(main, NewRecordFragment.class).getView().findViewById(R.id.ctv_title_bar_right);
        tap(ranking);
        openStarted(RankingActivity.class);
        // Removing the login user turns the same button into a path to LoginActivity.
        Hawk.delete(Global.ACTION_KEY_LOGIN_USER);
        tap(ranking);
        started(LoginActivity.class);
    }

    // ---------------------------------------------------------------- job 5

    @Test
    public void listsByMonthDeleteAndFollowTheBikesUnit() {
        server.logIn("rider@example.com");
        // The bound bike's id is stored as the current bike, and it later keys the per-bike
        // settings.
        String bikeId = server.bindBike("Commuter").get(0).id;
        Hawk.put(Global.ACTION_KEY_BIKE_ID, bikeId);
        long yesterday = dayStart(today(9)) - 86_400_000L;
        // On the first of the month, yesterday falls in the previous month, so tomorrow is used
        // instead. Both days then fall in the current month, and the day list shows two.
        boolean sameMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 1;
        long otherDay = sameMonth ? yesterday : dayStart(today(9)) + 86_400_000L;
        hour(dayStart(today(9)), 8, "3.25", "1800", "25");
        hour(otherDay, 9, "1.25", "600", "18");
        // A 10 km track over 1800 s becomes the one row of the tracks list: 10.0 km, 00:30:00 and
        // 20.0 km/h.
        track(today(10), "10", "1800");

        RecordListActivity days = open(RecordListActivity.class, new Intent().putExtra("type", 1));
        waitUntil("two days", () -> rows(days) == 2);
        // each day is rounded before summing: 3.3 + 1.3
        assertEquals("4.6  km", text(days, R.id.all_km));

        RecordListActivity tracks = open(RecordListActivity.class, new Intent().putExtra("type", 2));
        waitUntil("one track", () -> rows(tracks) == 1);
        assertTrue(texts(row(tracks, 0)).containsAll(List.of("10.0", "00:30:00", "20.0", "km/h")));
        // another month has none
        ((RadioButton) tracks.findViewById((Calendar.getInstance().get(Calendar.MONTH) + 1) % 12)).setChecked(true);
        // The radio button is found by the id (month + 1) % 12, which is next month's zero-based
        // index, with December wrapping to 0; that month has no rides.
        waitUntil("an empty month", () -> rows(tracks) == 0);

        // long press, confirm: the day is deleted
        row(days, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.del_confirm).performClick();
        // Confirming the delete dialog removes the day on the server, leaving one row.
        waitUntil("one day left", () -> rows(days) == 1);

        // the bike is switched to miles (the car screen keeps its settings per bike); the list follows
        linkBike();
        pass(300);
        BleAnalyseBean.Ble31 miles = new BleAnalyseBean.Ble31();
        miles.unit = 1;
        // Settings are stored in Hawk under the bike's id, here a Ble31 with unit 1.
        Hawk.put(bikeId, miles);
        // After this command is written through BleApiClient, the day list is expected to redraw
        // in miles, with totals ending in mi and rows showing mph.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x32, SendDataUtils.CMD_BLE_32(4, 1)));
        waitUntil("miles", () -> text(days, R.id.all_km).endsWith("mi"));
        assertTrue(texts(row(days, 0)).contains("mph"));
    }

    /** Job 5: a ride the bike saved today, sent when the car tab links, is under today in the tab, the list and the chart. */
    @Test
    public void rideTheBikeSavedTodayIsUnderToday() {
        testClock();
        StandInBike bike = BikesInRange.reset();
        server.logIn("rider@example.com");
        server.bindBike("Commuter");
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        MainActivity main = open(MainActivity.class, null);
        // The car tab has linked once its first cell shows the bike's mileage formatted with
        // ble_unit_type_11.
        waitUntil("the bike linked", () -> !cells(main, R.id.ble_recycler_view).isEmpty()
                && cells(main, R.id.ble_recycler_view).get(0).name.equals(string(R.string.ble_unit_type_11, (double) bike.mileage)));
        bike.rideOffline(9, 1800, 30, 200, 12);
        bike.sendOfflineRides();
        // Exactly one offline ride on the server means that the ride the bike saved was uploaded.
        waitUntil("the ride uploaded", () -> server.req.bike_track_not(null, null).blockingFirst().size() == 1);

        ((RadioButton) main.findViewById(R.id.fragment_record)).setChecked(true);
        waitUntil("today's bike rides", () -> text(main, R.id.no_trail_dis).equals("12.0"));
        RecordListActivity days = open(RecordListActivity.class, new Intent().putExtra("type", 1));
        waitUntil("this month's day", () -> rows(days) == 1);
        // The day row must carry today's date as MM-dd, showing that the ride was filed under
        // today.
        assertEquals(new SimpleDateFormat("MM-dd", Locale.US).format(new Date()), text(row(days, 0), R.id.data));
        row(days, 0).performClick();
        ChartActivity chart = openStarted(ChartActivity.class);
        waitUntil("the day's hours", () -> !cells(chart, R.id.recycler_view).isEmpty());
    }

    // ---------------------------------------------------------------- job 6

    @Test
    public void dayWithoutTrailShowsItsHours() {
        server.logIn("rider@example.com");
        long day = dayStart(today(9));
        hour(day, 8, "5", "1800", "20");
        hour(day, 17, "9", "3600", "30");
        // The chart takes the day's midnight millis as a string extra.
        ChartActivity chart = open(ChartActivity.class, new Intent().putExtra("date", String.valueOf(day)));
        waitUntil("the first hour with rides", () -> !cells(chart, R.id.recycler_view).isEmpty());
        // The cells show the first hour with rides, hour 8: a max speed of 20.0, and an average of
        // 5 km over 1800 s = 10.0 km/h.
        assertEquals("20.0", cells(chart, R.id.recycler_view).get(0).name);
        assertEquals("10.0", cells(chart, R.id.recycler_view).get(1).name);

        ((BarChart) chart.findViewById(R.id.chart)).highlightValue(17, 0);
        // Highlighting the bar at x = 17 switches the cells to that hour: a max of 30.0, and 9 km
        // over 3600 s = 9.0.
        idle();
        assertEquals("30.0", cells(chart, R.id.recycler_view).get(0).name);
        assertEquals("9.0", cells(chart, R.id.recycler_view).get(1).name);
    }

    // ---------------------------------------------------------------- job 7

    @Test
    public void trackDetailOnGoogleMaps() {
        trackDetail(GoogleHaveTrailActivity.class);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void trackDetailOnAMap() {
        // Runs the same checks under the zh-rCN resource qualifier.
        trackDetail(GaodeHaveTrailActivity.class);
    }

    private void trackDetail(Class<? extends HaveTrailActivity> screen) {
        server.logIn("rider@example.com");
        // Three latitude and longitude pairs give the map a line to draw, and 2400 s shows as
        // 00:40:00.
        String id = track(today(9), "12.5", "2400", 48.10, 11.50, 48.12, 11.52, 48.15, 11.51);
        HaveTrailActivity detail = open(screen, new Intent().putExtra("id", id));
        // Six figure cells mean that the ride's details have loaded.
        waitUntil("the ride's figures", () -> cells(detail, R.id.ble_recycler_view02).size() == 6);
        assertEquals("12.5", cells(detail, R.id.ble_recycler_view_01).get(0).name);
        assertEquals("rider", text(detail, R.id.nickName));
        // altitude from 1000 m on is shown in km
        assertEquals("1.5", cells(detail, R.id.ble_recycler_view02).get(2).name);
        assertEquals("km", cells(detail, R.id.ble_recycler_view02).get(2).unit);
        assertEquals("00:40:00", cells(detail, R.id.ble_recycler_view02).get(4).name);
        waitUntil("the track drawn", () -> hasTrackBlue(draw(detail.findViewById(R.id.map))));
    }

    // ---------------------------------------------------------------- job 8

    @Test
    public void rankingByPeriodPageByPageWithOwnPlace() {
        // Eleven riders ride 11 to 21 km today, so rider11 leads with 21.0, and a page of ten
        // leaves one rider for the second page.
        for (int i = 1; i <= 11; i++) {
            server.logIn("rider" + i + "@example.com");
            track(today(9), String.valueOf(10 + i), "3600");
        }
        server.logIn("me@example.com");
        // A 100 km ride 62 days ago is outside today's ranking, hence not_rank, but it tops the
        // total ranking.
        track(today(9) - 62L * 86_400_000L, "100", "7200");

        RankingActivity ranking = open(RankingActivity.class, null);
        waitUntil("today's first page", () -> rows(ranking) == 10);
        assertEquals(ranking.getString(R.string.not_rank), text(ranking, R.id.rank));
        assertTrue(texts(row(ranking, 0)).containsAll(List.of("rider11", "21.0", "1")));
        ranking.onLoadMore(ranking.findViewById(R.id.refreshLayout));
        waitUntil("the second page", () -> rows(ranking) == 11);

        ((RadioButton) ranking.findViewById(R.id.all_ranking)).setChecked(true);
        waitUntil("the total ranking", () -> text(ranking, R.id.rank).equals("1"));
        assertEquals("100.0", text(ranking, R.id.mileage));
        assertEquals("me", text(ranking, R.id.nickName));
        // With twelve riders, the total ranking shows a first page of ten.
        assertEquals(10, rows(ranking));
    }

    // ---------------------------------------------------------------- job 9

    @Test
    public void shareKeepsTheDraftThenPostsTextAndPhotos() throws Exception {
        server.logIn("rider@example.com");
        // a path relative to the working directory: Gson keeps a File's path but not whether it is
        // absolute, and only on a device is the working directory the root
        File photo = new File("target/share-ride.jpg");
        // A small JPEG is enough for the photo attached to the post.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x20, 0x90, 0x40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        RecordShareActivity share = open(RecordShareActivity.class, null);
        ((EditText) share.findViewById(R.id.desc)).setText("Along the river");
        RecyclerView photos = share.findViewById(R.id.photo_recycler_view);
        ((RecordShareAdapter) photos.getAdapter()).tackFile(photo);
        // Back opens a dialog, and option_save keeps the text and photo as a draft and closes the
        // screen.
        share.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.option_save).performClick();
        assertTrue(share.isFinishing());

        // A fresh share screen restores the saved draft.
        RecordShareActivity again = open(RecordShareActivity.class, null);
        assertEquals("Along the river", text(again, R.id.desc));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
        // The title bar's right button posts the draft, and the screen closes once the post is
        // done.
        again.findViewById(R.id.ctv_title_bar_right).performClick();
        waitUntil("posted", again::isFinishing);
        assertEquals(1, server.server.posts().size());
        String post = server.server.posts().get(0);
        // The posted body must hold the typed text and a /files/ path for the photo.
        assertTrue(post, post.contains("\"content\":\"Along the river\"") && post.contains("/files/"));
        // Posting clears both stored draft keys.
        assertNull(Hawk.get(Global.ACTION_KEY_RECORD_SHARE_CONTENT));
        assertFalse(Hawk.contains(Global.ACTION_KEY_RECORD_SHARE_BEAN));
    }
}
