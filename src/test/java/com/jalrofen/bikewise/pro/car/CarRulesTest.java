package com.jalrofen.bikewise.pro.car;

import static com.jalrofen.bikewise.pro.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The rules and error paths the car jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRulesTest {

    @Rule
    public Rig rig = new Rig();

    /** When the server cannot be reached the tab shows the bikes kept in the local table, and still connects. */
    @Test
    public void serverDownShowsCachedBikes() {
        rig.connected("Blue");
        controller(rig.main).pause().stop().destroy();
        rig.server.stop();
        MainActivity main = open(MainActivity.class, null);
        CarFragment car = fragment(main, CarFragment.class);
        await(() -> text(car.getView(), R.id.carName).equals("Blue"));
        await(() -> text(car.getView(), R.id.ble_status_tv).equals(string(R.string.pic_home_bluetooth_n)));
    }

    /** Speed limit and gear stay inside the model's range: at the top nothing is sent. */
    @Test
    public void settingsStayInsideTheModelsRange() {
        rig.bike.speedLimit = 32;
        rig.bike.gear = 5;
        rig.connected("Blue");
        BleSetActivity set = rig.openSettings();
        await(() -> text(set, R.id.rate_limiting).equals("32") && text(set, R.id.powerGear).equals("5"));
        tap(set, R.id.add_speed);
        assertEquals(string(R.string.error_22), toast());
        tap(set, R.id.add_gear);
        pass(1000);
        assertEquals(32, rig.bike.speedLimit);
        assertEquals(5, rig.bike.gear);
        tap(set, R.id.cut_gear);
        await(() -> text(set, R.id.powerGear).equals("4"));
        assertEquals(4, rig.bike.gear);
    }

    /** A lost link is told and the controls lock; the 4 s loop connects again and unlocks them. */
    @Test
    public void lostLinkLocksSettingsUntilReconnected() {
        View tab = rig.connected("Blue");
        BleSetActivity set = rig.openSettings();
        assertTrue(set.findViewById(R.id.add_speed).isEnabled());
        rig.bike.dropLink();
        pass(200);
        assertEquals(string(R.string.error_06), toast());
        assertFalse(set.findViewById(R.id.add_speed).isEnabled());
        assertEquals(string(R.string.pic_home_bluetooth_p), text(tab, R.id.ble_status_tv));
        pass(4500);
        assertEquals(string(R.string.pic_home_bluetooth_n), text(tab, R.id.ble_status_tv));
        assertTrue(set.findViewById(R.id.add_speed).isEnabled());
    }

    /** A lost clock setting (0x06) is sent again until answered, on the first connection and on the next. */
    @Test
    public void lostClockSettingIsSentAgainAfterReconnect() {
        rig.bike.lostClockSettings = 3;
        View tab = rig.connected("Blue");
        rig.bike.dropLink();
        rig.bike.lostClockSettings = 1;
        rig.bike.mileage = 2000;
        pass(4500);
        await(() -> text(tab, R.id.ble_status_tv).equals(string(R.string.pic_home_bluetooth_n)));
        await(() -> rig.cards().get(0).name.equals(string(R.string.ble_unit_type_11, 2000.0)));
    }

    /** A firmware download that fails (storage full) ends with the error text and the bike keeps its firmware. */
    @Test
    public void firmwareDownloadFailureShowsError() {
        View tab = rig.connected("Blue");
        tap((View) tab.findViewById(R.id.car_img).getParent());
        AboutCarActivity about = openStarted(AboutCarActivity.class);
        pass(500);
        storage(0);
        rig.updateFirmware(about);
        await(() -> string(R.string.error_16).equals(toast()));
        assertEquals(3, rig.bike.firmware[2]);
    }

    /** Two bikes: the banner stays put; unbinding one keeps the car tab, goes back to the first bike and reloads the list. */
    @Test
    public void unbindOneOfTwoReloadsTheList() {
        View tab = rig.twoBikes();
        assertEquals(2, rig.bikes().size());
        String kept = rig.bikes().get(1).carName;
        // the banner does not page on its own (each page change would connect to another bike)
        String first = text(tab, R.id.carName);
        pass(8000);
        assertEquals(first, text(tab, R.id.carName));
        BleSetActivity set = rig.openSettings();
        tap(set, R.id.unbund_car);
        tapDialog(R.id.prompt_confirm);
        await(set::isFinishing);
        await(() -> rig.bikes().size() == 1 && !rig.car.isHidden());
        assertEquals(kept, text(tab, R.id.carName));
        assertEquals(kept, rig.bikes().get(0).carName);
        assertEquals(1, (int) Hawk.get("ACTION_KEY_BIKE_LIST"));
        assertEquals(1, rig.req.bike_user_list().blockingFirst().size());
    }
}
