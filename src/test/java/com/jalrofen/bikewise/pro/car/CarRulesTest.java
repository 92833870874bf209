package com.jalrofen.bikewise.pro.car;

import static com.jalrofen.bikewise.pro.car.Rig.string;
import static com.jalrofen.bikewise.pro.car.Rig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBroadBindBody;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.bike.BikesInRange;
import standin.bike.StandInBike;

/**
 * The rules and error paths the car jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRulesTest {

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

    private BleSetActivity openSettings() {
        rig.tap(rig.car.getView().findViewById(R.id.setting));
        BleSetActivity set = rig.openStarted(BleSetActivity.class);
        rig.until(() -> set.findViewById(R.id.gearLayout).getVisibility() == View.VISIBLE);
        return set;
    }

    /** When the server cannot be reached the tab shows the bikes kept in the local table, and still connects. */
    @Test
    public void serverDownShowsCachedBikes() {
        rig.connected(rule, "Blue");
        rig.controller(rig.main).pause().stop().destroy();
        rule.server.stop();
        MainActivity main = rig.open(MainActivity.class, null);
        CarFragment car = Rig.fragment(main, CarFragment.class);
        rig.until(() -> text(car.getView(), R.id.carName).equals("Blue"));
        rig.until(() -> text(car.getView(), R.id.ble_status_tv).equals(string(R.string.pic_home_bluetooth_n)));
    }

    /** Speed limit and gear stay inside the model's range: at the top nothing is sent. */
    @Test
    public void settingsStayInsideTheModelsRange() {
        rig.bike.speedLimit = 32;
        rig.bike.gear = 5;
        rig.connected(rule, "Blue");
        BleSetActivity set = openSettings();
        rig.until(() -> text(set, R.id.rate_limiting).equals("32") && text(set, R.id.powerGear).equals("5"));
        rig.tap(set, R.id.add_speed);
        assertEquals(string(R.string.error_22), Rig.toast());
        rig.tap(set, R.id.add_gear);
        rig.pass(1000);
        assertEquals(32, rig.bike.speedLimit);
        assertEquals(5, rig.bike.gear);
        rig.tap(set, R.id.cut_gear);
        rig.until(() -> text(set, R.id.powerGear).equals("4"));
        assertEquals(4, rig.bike.gear);
    }

    /** A lost link is told and the controls lock; the 4 s loop connects again and unlocks them. */
    @Test
    public void lostLinkLocksSettingsUntilReconnected() {
        View tab = rig.connected(rule, "Blue");
        BleSetActivity set = openSettings();
        assertTrue(set.findViewById(R.id.add_speed).isEnabled());
        rig.bike.dropLink();
        rig.pass(200);
        assertEquals(string(R.string.error_06), Rig.toast());
        assertFalse(set.findViewById(R.id.add_speed).isEnabled());
        assertEquals(string(R.string.pic_home_bluetooth_p), text(tab, R.id.ble_status_tv));
        rig.pass(4500);
        assertEquals(string(R.string.pic_home_bluetooth_n), text(tab, R.id.ble_status_tv));
        assertTrue(set.findViewById(R.id.add_speed).isEnabled());
    }

    /** A firmware download that fails (storage full) ends with the error text and the bike keeps its firmware. */
    @Test
    public void firmwareDownloadFailureShowsError() {
        View tab = rig.connected(rule, "Blue");
        rig.tap((View) tab.findViewById(R.id.car_img).getParent());
        AboutCarActivity about = rig.openStarted(AboutCarActivity.class);
        rig.pass(500);
        Rig.storage(0);
        rig.tap(about, R.id.update_firmware);
        rig.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.firmware_list) != null);
        androidx.recyclerview.widget.RecyclerView versions = ShadowDialog.getLatestDialog().findViewById(R.id.firmware_list);
        rig.until(() -> versions.getChildCount() == 1);
        rig.tap(versions.getChildAt(0));
        rig.tapDialog(R.id.prompt_confirm);
        rig.until(() -> string(R.string.error_16).equals(Rig.toast()));
        assertEquals(3, rig.bike.firmware[2]);
    }

    /** Two bikes: the banner stays put; unbinding one keeps the car tab, goes back to the first bike and reloads the list. */
    @Test
    public void unbindOneOfTwoReloadsTheList() {
        rule.logIn("bob@example.com");
        rule.bindBike("Blue");
        String otherMac = "DC:0D:30:B1:4E:02";
        BikesInRange.add(new StandInBike(otherMac));
        rule.req.bike_broad_bind(new BikeBroadBindBody(otherMac, "1", "Red", StandInBike.MODEL_CODE)).blockingFirst();
        View tab = rig.openConnected();
        assertEquals(2, rig.bikes().size());
        String kept = rig.bikes().get(1).carName;
        // the banner does not page on its own (each page change would connect to another bike)
        String first = text(tab, R.id.carName);
        rig.pass(8000);
        assertEquals(first, text(tab, R.id.carName));
        BleSetActivity set = openSettings();
        rig.tap(set, R.id.unbund_car);
        rig.tapDialog(R.id.prompt_confirm);
        rig.until(set::isFinishing);
        rig.until(() -> rig.bikes().size() == 1 && !rig.car.isHidden());
        assertEquals(kept, text(tab, R.id.carName));
        assertEquals(kept, rig.bikes().get(0).carName);
        assertEquals(1, (int) Hawk.get("ACTION_KEY_BIKE_LIST"));
        assertEquals(1, rule.req.bike_user_list().blockingFirst().size());
    }
}
