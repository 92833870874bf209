/*
 * Drives the app's main flows through Robolectric: the launch through the splash, the agreement
 * dialog, the bottom tabs and the go button, the double-back exit and the restart, web page
 * addresses, and the upload of stored offline rides. Tests that need no agreement prompt first put
 * Global.ACTION_GO_XIEYI into Hawk, because without it MainActivity shows the PromptDialog. The
 * ServerRule field logs a rider in, binds bikes, and exposes a request client whose answers show
 * what the app sent. tearDown releases the BLE client and the database connection so one test's
 * state does not reach the next. Private helpers build offline ride rows, find the showing
 * agreement dialog and send a full back press.
 */
package com.jalrofen.bikewise.pro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.base.common.greendao.CommonDaoUtils;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoManager;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.greendao.NoTrackBean;
import com.jalrofen.bikewise.pro.base.common.utils.RestartUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.SplashActivity;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;
import com.jalrofen.bikewise.pro.modules.h5.GoCourseH5Activity;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.hint.GoHintActivity;
import com.jalrofen.bikewise.pro.modules.my.MyFragment;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;
import com.jalrofen.bikewise.pro.modules.record.NewRecordFragment;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.send.NoTrackEvent;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The app's start, home screen and web pages (issue 10), and the offline-ride upload of MainPresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Applied around each test; its logIn, bindBike and req members set up an account and read
     * back what the app posted.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The Robolectric application, used for the package manager and, through shadowOf, for reading
     * which activities were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Both are reached through getInstance, so without these calls an open BLE client or DAO
        // connection from one test would still be live in the next.
        BleApiClient.getInstance().onDestroy();
        DaoManager.getInstance().closeConnection();
    }

    /** Job 1: the launcher opens the splash, which after 2 s hands over to the car tab (logged out: login and register). */
    @Test
    public void startsThroughTheSplashOnTheCarTab() {
        // Accepts the agreement up front so the car tab, not the prompt, is what the later
        // assertions see.
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_FORCE_KILLED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 1.9 s is still short of the 2 s hand-over, so nothing has started yet; the next 200 ms
        // brings the total to 2.1 s, and the splash starts MainActivity and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());

        // Takes the MainActivity intent the splash started, so it can be replayed into a real
        // controller below.
        Intent toMain = Ui.started(MainActivity.class);
        // a permission answer after the timer opens nothing more
        splash.onAllPermissionsGranted(null);
        assertNull(shadowOf(app).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertFalse(main.isFinishing());
        // The car button is checked at start, and with nobody logged in that tab holds
        // LoginFragment with its register and login controls shown.
        assertEquals(R.id.fragment_car, ((RadioGroup) main.findViewById(R.id.main_group)).getCheckedRadioButtonId());
        LoginFragment tab = Ui.fragment(main, LoginFragment.class);
        assertTrue(tab.isVisible());
        assertTrue(main.findViewById(R.id.register).isShown());
        assertEquals(main.getString(R.string.login), Ui.text(main, R.id.login_binding));
    }

    /** Job 2: the agreement on first start: cancel closes the app, its links open terms and privacy, confirm keeps it away. */
    @Test
    public void agreementDialogUntilConfirmed() {
        // No agreement flag is set, so the prompt shows; cancel finishes MainActivity.
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.tap(agreement().findViewById(R.id.prompt_cancel));
        assertTrue(main.isFinishing());

        // Cancel recorded no consent, so a second open shows the prompt again.
        Ui.open(MainActivity.class, null);
        PromptDialog dialog = agreement();
        TextView msg = dialog.findViewById(R.id.prompt_msg);
        Spanned text = (Spanned) msg.getText();
        List<ClickableSpan> links = new ArrayList<>();
        Collections.addAll(links, text.getSpans(0, text.length(), ClickableSpan.class));
        // getSpans gives no order that is checked here, so the links are sorted by their start
        // offset: index 0 is the earlier link in the text (terms) and index 1 is the later one
        // (privacy).
        links.sort((a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        assertEquals(2, links.size());
        assertEquals("the terms of service", text.subSequence(text.getSpanStart(links.get(0)), text.getSpanEnd(links.get(0))).toString());
        links.get(0).onClick(msg);
        // Clicking a span starts H5Activity; opening that intent and reading its loaded URL checks
        // which page the link targets.
        assertEquals("http://h5.bikeapp.example/en/agreement.html", Ui.loadedUrl(Ui.open(H5Activity.class, Ui.started(H5Activity.class))));
        links.get(1).onClick(msg);
        assertEquals("http://h5.bikeapp.example/en/privacy.html", Ui.loadedUrl(Ui.open(H5Activity.class, Ui.started(H5Activity.class))));

        // Confirm dismisses the prompt and records consent, which the third open below relies on.
        Ui.tap(dialog.findViewById(R.id.prompt_confirm));
        assertFalse(dialog.isShowing());
        // Forgets the recorded dialogs so the loop below only sees dialogs from the third open.
        ShadowDialog.reset();
        Ui.open(MainActivity.class, null);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof PromptDialog);
    }

    /** Job 2 on a Chinese phone: the links fall on the Chinese terms and privacy. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void agreementLinksOnAChinesePhone() {
        // No flag is set, so the agreement prompt shows under the zh-rCN configuration.
        Ui.open(MainActivity.class, null);
        Spanned text = (Spanned) ((TextView) agreement().findViewById(R.id.prompt_msg)).getText();
        List<String> links = new ArrayList<>();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        }
        // Here the link texts are taken in getSpans order, without sorting, and must match the two
        // localized texts in that order.
        assertEquals(List.of("服务条款", "隐私协议"), links);
    }

    /** Job 3: the tabs; go opens the hint, later the ride screen, for the selected bike, and the bar returns to its tab. */
    @Test
    public void tabsAndGo() {
        rule.logIn("ivy@example.com");
        // The first bound bike is the one whose MAC and id the go button must pass on.
        CarDeviceBean bike = rule.bindBike("Blue").get(0);
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        MainActivity main = Ui.open(MainActivity.class, null);
        RadioGroup group = main.findViewById(R.id.main_group);
        CarFragment car = Ui.fragment(main, CarFragment.class);
        // CarFragment fills in the selected bike asynchronously, and go needs it, so the test
        // waits for it.
        Ui.await(() -> car.getSelCarDeviceBean() != null);

        Ui.tap(main, R.id.fragment_record);
        assertTrue(Ui.fragment(main, NewRecordFragment.class).isVisible());
        // Switching tabs hides the car fragment rather than removing it; the same instance is
        // shown again at the end.
        assertTrue(car.isHidden());
        // With ACTION_GO_HINT unset, go opens GoHintActivity with the bike's bleMac and bikeId,
        // and the checked tab stays on record.
        Ui.tap(main, R.id.go);
        Intent hint = Ui.started(GoHintActivity.class);
        assertEquals(bike.getBleMac(), hint.getStringExtra("bleMac"));
        assertEquals(bike.id, hint.getStringExtra("bikeId"));
        assertEquals(R.id.fragment_record, group.getCheckedRadioButtonId());

        // This flag is what the hint screen stores once location is granted; with it set, go skips
        // the hint and opens GoGoogleActivity in this default configuration.
        Hawk.put(Global.ACTION_GO_HINT, true);
        Ui.tap(main, R.id.fragment_my);
        assertTrue(Ui.fragment(main, MyFragment.class).isVisible());
        assertTrue(Ui.fragment(main, NewRecordFragment.class).isHidden());
        Ui.tap(main, R.id.go);
        assertEquals(bike.id, Ui.started(GoGoogleActivity.class).getStringExtra("bikeId"));
        assertEquals(R.id.fragment_my, group.getCheckedRadioButtonId());
        Ui.tap(main, R.id.fragment_car);
        assertTrue(car.isVisible());
    }

    /** Job 4: one back shows the hint, a second within 1.5 s leaves; a screen restored without the splash restarts through it. */
    @Test
    public void backTwiceLeavesAndRestartGoesThroughSplash() {
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        MainActivity main = Ui.open(MainActivity.class, null);
        // The first press only shows the quit toast.
        back(main);
        assertEquals(main.getString(R.string.quit_app), Ui.toast());
        assertFalse(main.isFinishing());
        // No clock time passes between the presses, so the second one lands inside the 1.5 s
        // window and finishes the activity.
        back(main);
        assertTrue(main.isFinishing());

        // A MainActivity kept running so it can receive the restart intent later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_FORCE_KILLED);
        // With the status set to force-killed, a newly created screen (AboutActivity here)
        // finishes itself and starts MainActivity with start_launch_action -1.
        AboutActivity restored = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(restored.isFinishing());
        Intent restart = Ui.started(MainActivity.class);
        assertEquals(-1, restart.getIntExtra("start_launch_action", 0));
        // Handing that intent to the running MainActivity makes it start SplashActivity and
        // finish.
        home.newIntent(restart);
        Ui.started(SplashActivity.class);
        assertTrue(home.get().isFinishing());
    }

    /** Job 5: a listed page (an FAQ entry) carries its kind, id and the rider; the background-run guide follows the phone's make. */
    @Test
    public void webPagesOpenTheirAddress() {
        rule.logIn("joe@example.com");
        // Type 3 with id 2 is an FAQ entry; the page URL carries type, id and the logged-in user's
        // id as query parameters.
        Intent faq = new Intent(app, H5Activity.class).putExtra("type", 3).putExtra("id", "2");
        assertEquals("http://h5.bikeapp.example/h5.html?type=3&id=2&userId=" + Global.getUserData().id, Ui.loadedUrl(Ui.open(H5Activity.class, faq)));

        Hawk.put(Global.ACTION_GO_XIEYI, true);
        // The background-run guide is chosen from the build's manufacturer, set here through
        // ShadowBuild.
        ShadowBuild.setManufacturer("Xiaomi");
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.tap(main, R.id.fragment_my);
        Ui.tap(main, R.id.guiji);
        assertEquals("http://h5.bikeapp.example/en/miui.html", Ui.loadedUrl(Ui.open(GoCourseH5Activity.class, Ui.started(GoCourseH5Activity.class))));
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        // GoCourseH5Activity is opened with no intent, so the page comes only from the build
        // values; a manufacturer without its own guide gets this other page.
        assertEquals("http://h5.bikeapp.example/en/samsung.html", Ui.loadedUrl(Ui.open(GoCourseH5Activity.class, null)));
    }

    /** Issue 3: stored offline rides go up at start (a ride with no history does not stop the rest) and after a NoTrackEvent, and are not sent twice. */
    @Test
    public void offlineRidesAreUploadedOnce() {
        rule.logIn("kay@example.com");
        // The NoTrackBean table, read and written directly to seed rides and to check what is
        // left.
        CommonDaoUtils<NoTrackBean, Long> rides = DaoUtilsStore.getInstance().getNoTrackBeanUtils();
        rides.insert(ride(1, true, false));
        rides.insert(ride(2, true, true));
        // In ride() a true isUploadSuccess marks a row still to send. Rides 1 and 2 are pending
        // but only 2 has history; ride 3 is already sent. Only ride 2 reaches the server (one
        // day), yet all three rows are removed, so the ride without history does not block the
        // others.
        rides.insert(ride(3, false, true));
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        Ui.open(MainActivity.class, null);
        Ui.await(() -> rides.queryAll().isEmpty());
        assertEquals(1, sentDays());

        // Ride 4 arrives after start, so only the NoTrackEvent sends it; the count rises to 2 and
        // its row is then flagged false, meaning sent.
        rides.insert(ride(4, true, true));
        RxBus.send(new NoTrackEvent());
        Ui.await(() -> sentDays() == 2);
        Ui.await(() -> !rides.queryAll().get(0).isUploadSuccess);

        // Reopening deletes the sent row without posting it again, so the server still holds two
        // days.
        Ui.open(MainActivity.class, null);
        assertTrue(rides.queryAll().isEmpty());
        assertEquals(2, sentDays());
    }

    /**
     * Counts the offline-ride day records the server holds, asked through the rule's request
     * client with both arguments null.
     */
    private int sentDays() {
        return rule.req.bike_track_not(null, null).blockingFirst().size();
    }

    /** A ride the bike handed over daysAgo; pending = not yet sent. */
    private static NoTrackBean ride(int daysAgo, boolean pending, boolean withHistory) {
        NoTrackBean bean = new NoTrackBean();
        // date is the local calendar day daysAgo back, as a yyyyMMdd number; the L suffix makes
        // the multiplication long, so daysAgo 3 is 259,200,000 ms back.
        bean.date = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(System.currentTimeMillis() - daysAgo * 86_400_000L));
        bean.bikeId = "1";
        bean.userId = "1";
        bean.isUploadSuccess = pending;
        bean.historyDataList = new ArrayList<>();
        if (withHistory) {
            NoTrackBean.HistoryData hour = new NoTrackBean.HistoryData();
            hour.duration = 1800;
            hour.mileage = 12;
            hour.timeQuantum = 9;
            bean.historyDataList.add(hour);
        }
        return bean;
    }

    /**
     * Returns the first PromptDialog Robolectric recorded that is still showing, skipping a
     * dismissed one from an earlier open; it fails the test when there is none.
     */
    private static PromptDialog agreement() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PromptDialog && d.isShowing()) return (PromptDialog) d;
        }
        throw new AssertionError("no agreement dialog");
    }

    /**
     * Sends a down and an up event, the full press the activity's key handling sees, then idles so
     * the toast or the finish settles.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Ui.idle();
    }
}
