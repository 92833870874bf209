package com.jalrofen.bikewise.pro.car;

import static com.jalrofen.bikewise.pro.Ui.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.modules.car.CarBleAdapter;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.ImageCarAdapter;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.dialog.FirmwareOptionDialog;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBroadBindBody;
import com.youth.banner.Banner;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import standin.bike.BikesInRange;
import standin.bike.StandInBike;

/**
 * The car tests' rule: the replacement server, the app's Rx timers on the test clock (seconds of app
 * time pass at once), a fresh stand-in bike, and the car tab opened and connected.
 */
final class Rig extends ServerRule {

    StandInBike bike;

    @Override
    protected void before() {
        super.before();
        testClock();
        bike = BikesInRange.reset();
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        downloads();
    }

    MainActivity main;
    CarFragment car;

    /** Logged in with the stand-in bike bound: opens the car tab and waits for the hand-shake and the bike's first answers. */
    View connected(String name) {
        logIn("bob@example.com");
        bindBike(name);
        return openConnected();
    }

    /** Logged in with two bikes bound, Blue (the first stand-in) and Red (a second one in range): opens the car tab. */
    View twoBikes() {
        logIn("bob@example.com");
        bindBike("Blue");
        String otherMac = "DC:0D:30:B1:4E:02";
        BikesInRange.add(new StandInBike(otherMac));
        req.bike_broad_bind(new BikeBroadBindBody(otherMac, "1", "Red", StandInBike.MODEL_CODE)).blockingFirst();
        return openConnected();
    }

    /** Opens the car tab of the logged-in rider and waits until the first bike answered the hand-shake. */
    View openConnected() {
        main = open(MainActivity.class, null);
        car = fragment(main, CarFragment.class);
        await(() -> cards().size() == 6 && cards().get(0).name.equals(string(R.string.ble_unit_type_11, (double) bike.mileage)));
        return car.getView();
    }

    List<CarBleBean> cards() {
        return ((CarBleAdapter) ((RecyclerView) car.getView().findViewById(R.id.ble_recycler_view)).getAdapter()).getData();
    }

    /** Opens the bike's settings from the car tab and waits for the model's controls. */
    BleSetActivity openSettings() {
        tap(car.getView().findViewById(R.id.setting));
        BleSetActivity set = openStarted(BleSetActivity.class);
        await(() -> set.findViewById(R.id.gearLayout).getVisibility() == View.VISIBLE);
        return set;
    }

    /** Offers the firmware update on the car's about screen, picks the one version and confirms. */
    void updateFirmware(AboutCarActivity about) {
        tap(about, R.id.update_firmware);
        await(() -> ShadowDialog.getLatestDialog() instanceof FirmwareOptionDialog);
        RecyclerView versions = ShadowDialog.getLatestDialog().findViewById(R.id.firmware_list);
        await(() -> versions.getChildCount() == 1);
        tap(versions.getChildAt(0));
        tapDialog(R.id.prompt_confirm);
    }

    /** The bikes in the banner. */
    List<CarDeviceBean> bikes() {
        return ((ImageCarAdapter) ((Banner<?, ?>) car.getView().findViewById(R.id.banner)).getAdapter()).getData();
    }
}
