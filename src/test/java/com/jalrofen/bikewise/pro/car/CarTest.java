/*
 * Drives the car tab through the real app under Robolectric, with Rig providing a server
 * (rig.server, queried through rig.req) and a bike (rig.bike). Most tests start with connected,
 * which calls rig.connected and copies Rig's main activity and car fragment into fields. The
 * assertions then read the screen, the local database tables, Hawk keys and the server's answers.
 * The bike's replies and the UI updates arrive asynchronously, so checks on them go through await
 * or pass rather than asserting at once. Activities launched by taps are picked up with started or
 * openStarted.
 */
package com.jalrofen.bikewise.pro.car;

import static com.jalrofen.bikewise.pro.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Checkable;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.greendao.NoTrackBean;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.help.HelpActivity;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingActivity;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptActivity;
import com.jalrofen.bikewise.pro.modules.dialog.DelShareDialog;
import com.jalrofen.bikewise.pro.modules.dialog.IsOpenNavServiceDialog;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeExceptionBody;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarAdapter;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.base.common.widget.seekbar.JMSeekBar;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.bind.WatchChooseActivity;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.AboutBikeBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The car tab's jobs through the real app, the replacement server and the stand-in bike.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    /**
     * As a JUnit rule, Rig is set up and torn down around every test.
     */
    @Rule
    public Rig rig = new Rig();

    /** Job 1: logged out the tab offers login and register; logged in without a bike it offers to bind one. */
    @Test
    public void tabOffersLoginThenBind() {
        // The activity opens with no login and no bike, so the car tab holds LoginFragment.
        MainActivity main = open(MainActivity.class, null);
        View tab = fragment(main, LoginFragment.class).getView();
        assertEquals(string(R.string.login), text(tab, R.id.login_binding));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.register).getVisibility());
        assertTrue(shadowOf((VideoView) tab.findViewById(R.id.myVideoView)).getVideoURIString().endsWith("/2131689479"));
        // Both buttons are tried while logged out: login_binding must launch LoginActivity and
        // register must launch RegisterActivity.
        tap(tab.findViewById(R.id.login_binding));
        started(LoginActivity.class);
        tap(tab.findViewById(R.id.register));
        started(RegisterActivity.class);

        // Logging in alone is not enough for the tab to change. The LoginEvent, idling and a
        // pause/resume make it reload, and the view is looked up again before it is read.
        rig.logIn("ann@example.com");
        RxBus.send(new LoginEvent());
        idle();
        controller(main).pause().resume();
        tab = fragment(main, LoginFragment.class).getView();
        // Once logged in without a bike, the same button offers binding and register is removed
        // from the layout.
        assertEquals(string(R.string.ble_search_bind), text(tab, R.id.login_binding));
        assertEquals(View.GONE, tab.findViewById(R.id.register).getVisibility());
        tap(tab.findViewById(R.id.login_binding));
        started(WatchChooseActivity.class);
    }

    /**
     * Wraps rig.connected and keeps Rig's activity and fragment in fields, so tests that later use
     * main or car must call this first.
     */
    private View connected(String name) {
        View tab = rig.connected(name);
        main = rig.main;
        car = rig.car;
        return tab;
    }

    /**
     * These are null until connected runs.
     */
    private MainActivity main;
    private CarFragment car;

    private List<CarBleBean> cards() {
        return rig.cards();
    }

    /**
     * The first bike in the server's list, which is the one the single-bike tests show.
     */
    private CarDeviceBean shownBike() {
        return rig.bikes().get(0);
    }

    /** Job 2: the bikes come from the server into the local table; after the hand-shake the cards and the banner show the bike's figures. */
    @Test
    public void listsBikesAndShowsTheBikesFigures() {
        View tab = connected("Blue");
        assertEquals("Blue", text(tab, R.id.carName));
        // The server's bike list has been written to the local table, one row per bike.
        List<CarDeviceBean> stored = DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll();
        assertEquals(1, stored.size());
        assertEquals("Blue", stored.get(0).carName);
        assertEquals(string(R.string.pic_home_bluetooth_n), text(tab, R.id.ble_status_tv));
        // Expected card texts in card order. Five of them go through ble_unit_type_11 and one is
        // the plain "25600". The fourth is DataUtils.getCarbonEmission of 1280, the same figure as
        // the first card.
        String[] expected = {string(R.string.ble_unit_type_11, 1280.0), string(R.string.ble_unit_type_11, 84.0), "25600",
                string(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(1280)), string(R.string.ble_unit_type_11, 18.0),
                string(R.string.ble_unit_type_11, 32.0)};
        // Card names are compared by index, so the order of the cards is part of the check.
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], cards().get(i).name);
        assertEquals("86", shownBike().batteryNum);
        assertEquals(0, shownBike().lockCarStatus);
        // the battery read (sub-frame 3) reached the server
        await(() -> "86".equals(rig.req.bike_user_list().blockingFirst().get(0).batteryNum));
    }

    /** Job 3: head lamp and lock switch on the bike; the screen follows the bike's answer. */
    @Test
    public void headLampAndLockFollowTheBike() {
        View tab = connected("Blue");
        // The switch becomes checked only after the bike answers, so the await waits for that
        // reply rather than for the tap.
        tap(tab.findViewById(R.id.headLampLayout));
        await(() -> ((Checkable) tab.findViewById(R.id.headLamp)).isChecked());
        assertEquals(1, rig.bike.headLamp);
        assertEquals(string(R.string.on), text(tab, R.id.headLampTv));

        tap(tab.findViewById(R.id.carLock));
        // The lock is checked first in the stored bike record, then on the bike, then on the
        // switch.
        await(() -> shownBike().lockCarStatus == 1);
        assertEquals(1, rig.bike.lock);
        await(() -> ((Checkable) tab.findViewById(R.id.carLock)).isChecked());
    }

    /** Job 4: a fault code is acked, reported to the server, and its button opens the description and solution. */
    @Test
    public void faultIsReportedAndExplained() {
        View tab = connected("Blue");
        // The bike sends fault 0x0004, and error_tv must become visible once the tab receives it.
        rig.bike.sendFault(0x0004);
        await(() -> tab.findViewById(R.id.error_tv).getVisibility() == View.VISIBLE);
        // By the time the text shows, the app has acknowledged the fault to the bike.
        assertTrue(rig.bike.isFaultAcked());
        await(() -> rig.req.bike_list("1", "10").blockingFirst().list.size() == 1);
        // The server keeps the code as the zero-padded four-character string 0004.
        assertEquals("0004", rig.req.bike_list("1", "10").blockingFirst().list.get(0).code);

        tap(tab.findViewById(R.id.error_tv));
        // The dialog appears asynchronously, so the wait needs an ErrorDialog that is also
        // showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.jalrofen.bikewise.pro.modules.dialog.ErrorDialog
                && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The title puts the code into error_ble_01; the description and solution are checked only
        // loosely.
        assertEquals(string(R.string.error_ble_01, "0004"), text(dialog, R.id.error_title));
        assertTrue(text(dialog, R.id.error_describe).startsWith("Controller fault"));
        assertFalse(text(dialog, R.id.error_solution).isEmpty());
    }

    /** Job 5: an offline ride is stored, acknowledged and uploaded, and then kept as sent; a stored record without history holds nothing up. */
    @Test
    public void offlineRideIsStoredAckedAndUploaded() {
        // A stored record with an empty history and the upload flag set is inserted first. The new
        // ride must then be stored and uploaded alongside it without being held up.
        NoTrackBean empty = new NoTrackBean();
        empty.historyDataList = new ArrayList<>();
        empty.isUploadSuccess = true;
        DaoUtilsStore.getInstance().getNoTrackBeanUtils().insert(empty);
        connected("Blue");
        // The last argument, 12, is the mileage checked on the stored record below.
        rig.bike.rideOffline(9, 1800, 30, 200, 12);
        rig.bike.sendOfflineRides();
        // Waits until the bike holds no rides, meaning the app has taken the one that was sent.
        await(() -> rig.bike.getOfflineRideCount() == 0);
        List<NoTrackBean> stored = DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll();
        // Two rows: index 0 is the record inserted above and index 1 is the new ride.
        assertEquals(2, stored.size());
        assertEquals(12, stored.get(1).getHistoryDataList().get(0).mileage);
        // One untracked ride reaches the server, and the test then waits for the new row's
        // isUploadSuccess to read false.
        await(() -> rig.req.bike_track_not(null, null).blockingFirst().size() == 1);
        await(() -> !DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll().get(1).isUploadSuccess);
    }

    /** Job 6: pull to refresh asks the bike again; the unread dot follows the server's count. */
    @Test
    public void refreshAsksTheBikeAndDotFollowsServer() {
        View tab = connected("Blue");
        // The bike's mileage changes after the first poll, so only a fresh request can show 2000.
        rig.bike.mileage = 2000;
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        pass(1500); // the next poll of the bike is seconds away: this answer is the refresh's
        assertEquals(string(R.string.ble_unit_type_11, 2000.0), cards().get(0).name);
        // The refresh must have finished, not be left spinning.
        assertEquals(RefreshState.None, refresh.getState());

        assertEquals(View.GONE, tab.findViewById(R.id.newDot).getVisibility());
        // Posting a fault straight to the server raises its unread count, and the pause/resume
        // makes the tab ask for that count again.
        rig.req.bike_exception(new BikeExceptionBody(shownBike().id, "0002")).blockingFirst();
        controller(main).pause().resume();
        await(() -> tab.findViewById(R.id.newDot).getVisibility() == View.VISIBLE);
        // Clearing the faults on the server hides the dot after the next resume.
        rig.req.bike_exception_clear().blockingFirst();
        controller(main).pause().resume();
        await(() -> tab.findViewById(R.id.newDot).getVisibility() == View.GONE);
    }

    /** Job 7: each control writes its value and the screen shows the bike's answer; self-check, battery rows, rename. */
    @Test
    public void settingsWriteToTheBike() {
        connected("Blue");
        BleSetActivity set = rig.openSettings();
        // The screen first waits for the battery data. The serial, the 57 charges and the 4% loss
        // must match Rig's bike.
        await(() -> text(set, R.id.batteryOrder).equals(rig.bike.batterySerial));
        assertEquals(string(R.string.battery_info_02_num, 57), text(set, R.id.batteryCharge));
        assertEquals("4%", text(set, R.id.batteryLoss));

        JMSeekBar autoOff = set.findViewById(R.id.auto_off_seekBar);
        autoOff.setProgress(20);
        // Setting the progress alone sends nothing; the release callback is what writes the value.
        set.onStopTrackingTouch(autoOff, true);
        await(() -> rig.bike.autoOff == 20);
        JMSeekBar light = set.findViewById(R.id.light);
        light.setProgress(4);
        set.onStopTrackingTouch(light, true);
        // Backlight progress 4 reaches the bike as 5, so the bar runs one below the bike's level.
        await(() -> rig.bike.backLight == 5);

        tap(set, R.id.miles);
        await(() -> rig.bike.unit == 1);
        tap(set, R.id.star_tover_not_zero);
        await(() -> rig.bike.startMode == 1);
        tap(set, R.id.cruiseSwitch);
        await(() -> rig.bike.cruise == 1);
        // Each tap is one step up, and the screen changes only when the bike answers.
        tap(set, R.id.add_gear);
        await(() -> text(set, R.id.powerGear).equals("3"));
        assertEquals(3, rig.bike.gear);
        tap(set, R.id.add_speed);
        await(() -> text(set, R.id.rate_limiting).equals("26"));
        assertEquals(26, rig.bike.speedLimit);

        // long press counts down while held, stops on release and sends what it reached
        longPress(set.findViewById(R.id.cut_speed), 300);
        // After release, the limit shown must equal the bike's value, which is below 26.
        await(() -> rig.bike.speedLimit < 26 && text(set, R.id.rate_limiting).equals(String.valueOf(rig.bike.speedLimit)));
        int limit = rig.bike.speedLimit;
        // Another second with no change shows that counting stopped when the press was released.
        pass(1000);
        assertEquals(String.valueOf(limit), text(set, R.id.rate_limiting));

        tap(set, R.id.self_checking);
        // The self-check takes several seconds, so 8000 ms pass before the result dialog is read.
        pass(8000);
        View check = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(string(R.string.dialog_self_checking_success), text(check, R.id.self_checking_result));

        tap(set, R.id.carNickNameLayout);
        // The rename screen receives the current name, the bike id and type 1 as extras.
        android.content.Intent rename = started(NicknameActivity.class);
        assertEquals("Blue", rename.getStringExtra("carNickName"));
        assertEquals(shownBike().id, rename.getStringExtra("bikeId"));
        assertEquals(1, rename.getIntExtra("type", 0));
    }

    /** Job 7: renaming the second bike renames that one and leaves it selected. */
    @Test
    public void renameOfTheSecondBikeKeepsItSelected() {
        View tab = rig.twoBikes();
        ((Banner<?, ?>) tab.findViewById(R.id.banner)).setCurrentItem(1); // a swipe: the banner passes on a settled page change only
        // After moving to page 1, the tab shows the second bike, Red.
        await(() -> text(tab, R.id.carName).equals("Red"));
        tap(tab.findViewById(R.id.setting));
        tap(openStarted(BleSetActivity.class), R.id.carNickNameLayout);
        NicknameActivity rename = openStarted(NicknameActivity.class);
        type(rename, R.id.nickname, "Cargo");
        tap(rename, R.id.binding);
        await(rename::isFinishing);
        // A short wait lets the tab reload after the rename screen closes.
        pass(500);
        assertEquals("Cargo", text(tab, R.id.carName));
        // Only the second stored bike is renamed, while the tab keeps showing it.
        assertEquals("Blue", rig.bikes().get(0).carName);
        assertEquals("Cargo", rig.bikes().get(1).carName);
    }

    /** Job 7: unbind removes the bike on the server and in the app; the tab then offers to bind one. */
    @Test
    public void unbindRemovesTheBike() {
        connected("Blue");
        BleSetActivity set = rig.openSettings();
        tap(set, R.id.unbund_car);
        tapDialog(R.id.prompt_confirm);
        await(set::isFinishing);
        // The bike disappears from the server, from the local table and from the tab.
        assertTrue(rig.req.bike_user_list().blockingFirst().isEmpty());
        assertTrue(DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll().isEmpty());
        // With no bike left, Hawk's ACTION_KEY_BIKE_LIST holds 2; when one of two bikes is unbound
        // it holds 1.
        assertEquals(2, (int) com.orhanobut.hawk.Hawk.get("ACTION_KEY_BIKE_LIST"));
        // The fragment may not exist until the tab switches back, so it is null-checked before
        // isVisible.
        await(() -> fragment(main, LoginFragment.class) != null && fragment(main, LoginFragment.class).isVisible());
    }

    /** Job 8: model rows and the firmware version from the bike; update picks a newer version, downloads it and sends it. */
    @Test
    public void aboutCarUpdatesFirmware() {
        View tab = connected("Blue");
        // The tap goes to the image's parent, which handles the click.
        tap((View) tab.findViewById(R.id.car_img).getParent());
        AboutCarActivity about = openStarted(AboutCarActivity.class);
        List<AboutBikeBean> rows = ((AboutCarAdapter) ((RecyclerView) about.findViewById(R.id.recycler_view)).getAdapter()).getData();
        // Rows load asynchronously: there are four, and the last one holds the firmware version
        // read from the bike.
        await(() -> rows.size() == 4 && "V1.0.3".equals(rows.get(3).title));
        assertEquals("Motor", rows.get(0).hint);
        assertEquals("250 W hub motor", rows.get(0).title);

        rig.updateFirmware(about);
        await(() -> string(R.string.update_firmware_success).equals(toast()));
        // The third version number goes from 3 to 4 once the update is sent.
        assertEquals(4, rig.bike.firmware[2]);
    }

    /** Job 9: help documents of the bike's maker, each opening its page. */
    @Test
    public void helpListsDocumentsThatOpen() {
        View tab = connected("Blue");
        tap(tab.findViewById(R.id.btn_home_course_selector));
        HelpActivity help = openStarted(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recycler_view);
        // Waits for both the adapter count and laid-out rows, since the children are read next.
        await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        assertEquals("First ride", text(list.getChildAt(0), R.id.title));
        tap(list.getChildAt(1));
        H5Activity page = openStarted(H5Activity.class);
        // The page URL carries type 2 and the second document's id, 2.
        assertTrue(loadedUrl(page).startsWith("http://h5.bikeapp.example/h5.html?type=2&id=2&userId="));
    }

    /** Job 10: fault messages: opening marks read, all-read clears the dots, a long press deletes (and opens nothing). */
    @Test
    public void faultMessagesReadAndDelete() {
        View tab = connected("Blue");
        String bikeId = shownBike().id;
        // Three faults are posted straight to the server; the list shows the last one, 0008,
        // first.
        rig.req.bike_exception(new BikeExceptionBody(bikeId, "0001")).blockingFirst();
        rig.req.bike_exception(new BikeExceptionBody(bikeId, "0002")).blockingFirst();
        rig.req.bike_exception(new BikeExceptionBody(bikeId, "0008")).blockingFirst();
        tap(tab.findViewById(R.id.home_news));
        PromptActivity prompt = openStarted(PromptActivity.class);
        RecyclerView list = prompt.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 3);
        assertEquals(string(R.string.love_car_hint, "Blue", "0008"), text(list.getChildAt(0), R.id.reply));

        // Opening a message marks it read both in the list and on the server.
        tap(list.getChildAt(0));
        H5Activity page = openStarted(H5Activity.class);
        String id = rig.req.bike_list("1", "10").blockingFirst().list.get(0).id;
        assertTrue(loadedUrl(page).startsWith("http://h5.bikeapp.example/h5.html?type=1&id=" + id + "&"));
        await(() -> list.getChildAt(0).findViewById(R.id.read).getVisibility() != View.VISIBLE);
        assertEquals("1", rig.req.bike_list("1", "10").blockingFirst().list.get(0).read);

        // The title bar's right button marks everything read, and the server's unread bike count
        // then drops to 0.
        tap(prompt.findViewById(R.id.ctv_title_bar_right));
        await(() -> list.getChildAt(1).findViewById(R.id.read).getVisibility() != View.VISIBLE
                && list.getChildAt(2).findViewById(R.id.read).getVisibility() != View.VISIBLE);
        assertEquals(0, rig.req.msg_hot().blockingFirst().getBikeNum());

        // A long press must open the delete dialog and launch no activity.
        longPress(list.getChildAt(2), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DelShareDialog);
        assertEquals(null, shadowOf(prompt.getApplication()).getNextStartedActivity());
        tapDialog(R.id.del_confirm);
        await(() -> string(R.string.delete_success).equals(toast()));
        await(() -> list.getAdapter().getItemCount() == 2);
        // After deletion two messages remain on the server.
        assertEquals(2, rig.req.bike_list("1", "10").blockingFirst().list.size());
    }

    /** Job 11: with 0 days the prompt leads to the products, pay way, order and the pay page; the days stay 0. */
    @Test
    public void navigationServiceOrderOpensPayPage() {
        View tab = connected("Blue");
        tap(tab.findViewById(R.id.ib_fm_navi));
        // Tapping the navigation button must bring up IsOpenNavServiceDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof IsOpenNavServiceDialog);
        tapDialog(R.id.nav_service_open);
        OpenNavServiceingActivity open = openStarted(OpenNavServiceingActivity.class);
        await(() -> text(open, R.id.produce3Name).equals("Navigation, 365 days"));
        // The product names and prices come from Rig's server.
        assertEquals("26.90", text(open, R.id.produce2Price));
        tap(open, R.id.fifteen_layout);
        // Choosing a product and activating it shows a pay-way popup. Confirming closes the screen
        // and opens the pay page under the server's base URL.
        tap(open, R.id.activate_now);
        PopupWindow payWay = shadowOf(open.getApplication()).getLatestPopupWindow();
        assertTrue(payWay.isShowing());
        tap(payWay.getContentView().findViewById(R.id.pay_way_confirm));
        await(open::isFinishing);
        H5Activity pay = openStarted(H5Activity.class);
        assertTrue(loadedUrl(pay).startsWith(rig.server.baseUrl() + "pay/"));
        // No payment completes in the test, so residueDay stays 0.
        assertEquals(0, rig.req.svs_tights_query().blockingFirst().residueDay);
    }
}
