package com.jalrofen.bikewise.pro.car;

import static com.jalrofen.bikewise.pro.car.Rig.started;
import static com.jalrofen.bikewise.pro.car.Rig.string;
import static com.jalrofen.bikewise.pro.car.Rig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Checkable;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.greendao.NoTrackBean;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.modules.car.CarBleAdapter;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.ImageCarAdapter;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.bind.WatchChooseActivity;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The car tab's jobs through the real app, the replacement server and the stand-in bike.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    @Rule
    public ServerRule rule = new ServerRule();
    private Rig rig;

    @Before
    public void setUp() {
        rig = new Rig();
    }

    @After
    public void tearDown() {
        rig.close();
    }

    /** Job 1: logged out the tab offers login and register; logged in without a bike it offers to bind one. */
    @Test
    public void tabOffersLoginThenBind() {
        MainActivity main = rig.open(MainActivity.class, null);
        View tab = Rig.fragment(main, LoginFragment.class).getView();
        assertEquals(string(R.string.login), text(tab, R.id.login_binding));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.register).getVisibility());
        assertTrue(shadowOf((VideoView) tab.findViewById(R.id.myVideoView)).getVideoURIString().endsWith("/2131689479"));
        rig.tap(tab.findViewById(R.id.login_binding));
        started(LoginActivity.class);
        rig.tap(tab.findViewById(R.id.register));
        started(RegisterActivity.class);

        rule.logIn("ann@example.com");
        RxBus.send(new LoginEvent());
        ServerRule.idle();
        rig.controller(main).pause().resume();
        tab = Rig.fragment(main, LoginFragment.class).getView();
        assertEquals(string(R.string.ble_search_bind), text(tab, R.id.login_binding));
        assertEquals(View.GONE, tab.findViewById(R.id.register).getVisibility());
        rig.tap(tab.findViewById(R.id.login_binding));
        started(WatchChooseActivity.class);
    }

    private MainActivity main;
    private CarFragment car;

    /** Logged in with the stand-in bike bound: opens the car tab and waits for the hand-shake and first answers. */
    private View connected(String name) {
        rule.logIn("bob@example.com");
        rule.bindBike(name);
        main = rig.open(MainActivity.class, null);
        car = Rig.fragment(main, CarFragment.class);
        View tab = car.getView();
        rig.until(() -> cards().size() == 6 && cards().get(0).name.equals(string(R.string.ble_unit_type_11, 1280.0)));
        return tab;
    }

    private List<com.jalrofen.bikewise.pro.modules.car.CarBleBean> cards() {
        return ((CarBleAdapter) ((RecyclerView) car.getView().findViewById(R.id.ble_recycler_view)).getAdapter()).getData();
    }

    private CarDeviceBean shownBike() {
        return ((ImageCarAdapter) ((Banner<?, ?>) car.getView().findViewById(R.id.banner)).getAdapter()).getData().get(0);
    }

    /** Job 2: the bikes come from the server into the local table; after the hand-shake the cards and the banner show the bike's figures. */
    @Test
    public void listsBikesAndShowsTheBikesFigures() {
        View tab = connected("Blue");
        assertEquals("Blue", text(tab, R.id.carName));
        List<CarDeviceBean> stored = DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll();
        assertEquals(1, stored.size());
        assertEquals("Blue", stored.get(0).carName);
        assertEquals(string(R.string.pic_home_bluetooth_n), text(tab, R.id.ble_status_tv));
        String[] expected = {string(R.string.ble_unit_type_11, 1280.0), string(R.string.ble_unit_type_11, 84.0), "25600",
                string(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(1280)), string(R.string.ble_unit_type_11, 18.0),
                string(R.string.ble_unit_type_11, 32.0)};
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], cards().get(i).name);
        assertEquals("86", shownBike().batteryNum);
        assertEquals(0, shownBike().lockCarStatus);
        // the battery read (sub-frame 3) reached the server
        rig.until(() -> "86".equals(rule.req.bike_user_list().blockingFirst().get(0).batteryNum));
    }

    /** Job 3: head lamp and lock switch on the bike; the screen follows the bike's answer. */
    @Test
    public void headLampAndLockFollowTheBike() {
        View tab = connected("Blue");
        rig.tap(tab.findViewById(R.id.headLampLayout));
        rig.until(() -> ((Checkable) tab.findViewById(R.id.headLamp)).isChecked());
        assertEquals(1, rig.bike.headLamp);
        assertEquals(string(R.string.on), text(tab, R.id.headLampTv));

        rig.tap(tab.findViewById(R.id.carLock));
        rig.until(() -> shownBike().lockCarStatus == 1);
        assertEquals(1, rig.bike.lock);
        rig.until(() -> ((Checkable) tab.findViewById(R.id.carLock)).isChecked());
    }

    /** Job 4: a fault code is acked, reported to the server, and its button opens the description and solution. */
    @Test
    public void faultIsReportedAndExplained() {
        View tab = connected("Blue");
        rig.bike.sendFault(0x0004);
        rig.until(() -> tab.findViewById(R.id.error_tv).getVisibility() == View.VISIBLE);
        assertTrue(rig.bike.isFaultAcked());
        rig.until(() -> rule.req.bike_list("1", "10").blockingFirst().list.size() == 1);
        assertEquals("0004", rule.req.bike_list("1", "10").blockingFirst().list.get(0).code);

        rig.tap(tab.findViewById(R.id.error_tv));
        rig.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.jalrofen.bikewise.pro.modules.dialog.ErrorDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(string(R.string.error_ble_01, "0004"), text(dialog, R.id.error_title));
        assertTrue(text(dialog, R.id.error_describe).startsWith("Controller fault"));
        assertFalse(text(dialog, R.id.error_solution).isEmpty());
    }

    /** Job 5: an offline ride is stored, acknowledged and uploaded. */
    @Test
    public void offlineRideIsStoredAckedAndUploaded() {
        connected("Blue");
        rig.bike.rideOffline(9, 1800, 30, 200, 12);
        rig.bike.sendOfflineRides();
        rig.until(() -> rig.bike.getOfflineRideCount() == 0);
        List<NoTrackBean> stored = DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll();
        assertEquals(1, stored.size());
        assertEquals(12, stored.get(0).getHistoryDataList().get(0).mileage);
        rig.until(() -> rule.req.bike_track_not(null, null).blockingFirst().size() == 1);
    }

    /** Job 6: pull to refresh asks the bike again; the unread dot follows the server's count. */
    @Test
    public void refreshAsksTheBikeAndDotFollowsServer() {
        View tab = connected("Blue");
        rig.bike.mileage = 2000;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        rig.until(() -> cards().get(0).name.equals(string(R.string.ble_unit_type_11, 2000.0)));

        assertEquals(View.GONE, tab.findViewById(R.id.newDot).getVisibility());
        rule.req.bike_exception(new com.jalrofen.bikewise.pro.network.parameter.req.BikeExceptionBody(shownBike().id, "0002")).blockingFirst();
        rig.controller(main).pause().resume();
        rig.until(() -> tab.findViewById(R.id.newDot).getVisibility() == View.VISIBLE);
        rule.req.bike_exception_clear().blockingFirst();
        rig.controller(main).pause().resume();
        rig.until(() -> tab.findViewById(R.id.newDot).getVisibility() == View.GONE);
    }
}
