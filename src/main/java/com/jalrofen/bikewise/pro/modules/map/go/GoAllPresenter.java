package com.jalrofen.bikewise.pro.modules.map.go;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ThreadUtils;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.BleWriteNotifyListener;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.ble.SendDataUtils;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.service.cactus.Cactus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

/**
 * Ride presenter: counts the seconds ridden, asks the bike for real-time data every second (0x60,
 * answered with 0x61), keeps the track points and builds the nine ride cells. Subclasses supply the
 * fix source and hand the track to OnGoToMapListenerManager every second.
 */
public abstract class GoAllPresenter<VIEW extends GoAllView> extends BasePresenter<VIEW> implements BleWriteNotifyListener {

    @Inject
    OnGoToMapListenerManager mapListenerManager;

    @Inject
    AppApiManager mApi;

    /**
     * Written on the main thread, read on the ThreadUtils worker and by the upload on an io thread.
     */
    protected List<MyLatLng> latLngs = new CopyOnWriteArrayList<>();
    /**
     * Seconds ridden.
     */
    protected long ridingSeconds;
    protected ThreadUtils.SimpleTask<?> simpleTask;

    private final BleAnalyseBean bleAnalyseBean = new BleAnalyseBean();
    /**
     * Once the bike has answered 0x61 the distance adds up its speed, otherwise it is the track's length.
     */
    private boolean isBleData;
    private double bleMileage;
    private double calorie;
    private int maxSpeed;

    /**
     * Starts or resumes the ride. Subclasses call super first.
     */
    public void start() {
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
    }

    protected void location() {
        startLocation();
    }

    protected abstract void startLocation();

    public abstract void addOverlay();

    public abstract void finish();

    protected void exportLatLng(MyLatLng myLatLng) {
        latLngs.add(myLatLng);
    }

    /**
     * Nothing is sent when no bike was selected.
     */
    protected void send_CMD_BLE_60() {
        if (TextUtils.isEmpty(get().getBleMac())) {
            return;
        }
        BleApiClient.getInstance().setContinueSend(true);
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x60, SendDataUtils.CMD_BLE_60()));
    }

    protected void startCactus() {
        Cactus.getInstance().register(Utils.getApp());
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean) || data[1] != 0x61) {
            return;
        }
        // One 0x61 frame a second: speed (km/h) times one second adds distance, and power (W) times
        // one second adds work, counted in kcal.
        BleAnalyseBean.Ble61 ble61 = bleAnalyseBean.ble61;
        isBleData = true;
        bleMileage += ble61.realTimeSpeed / 3600d;
        calorie += ble61.realTimePower / 4184d;
        maxSpeed = Math.max(maxSpeed, ble61.realTimeSpeed);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int type) {

    }

    /**
     * Length of the track in km.
     */
    private double getTrackMileage() {
        float[] result = new float[1];
        double meters = 0;
        for (int i = 1; i < latLngs.size(); i++) {
            MyLatLng a = latLngs.get(i - 1);
            MyLatLng b = latLngs.get(i);
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
            meters += result[0];
        }
        return meters / 1000;
    }

    /**
     * Builds the nine ride cells for the ride screen and the map screens. uploadNum holds the value
     * that is uploaded (km, km/h, kcal, seconds).
     */
    protected void setData() {
        Context context = get().getBaseActivity();
        boolean isKm = Global.isKm();
        double mileage = isBleData ? bleMileage : getTrackMileage();
        double avgSpeed = DataUtils.getAvgSpeed(mileage, DataUtils.getAllTime(ridingSeconds));
        double carbonEmission = DataUtils.getCarbonEmission(mileage);
        double economyTree = DataUtils.getEconomyTree(mileage);
        String speedUnit = context.getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13);
        String heightUnit = context.getString(isKm ? R.string.ble_unit_type_10 : R.string.ble_unit_type_17);

        List<CarBleBean> list = new ArrayList<>();
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) mileage, isKm)),
                context.getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12),
                context.getString(R.string.ble_num_type_o9), num(mileage)));
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) avgSpeed, isKm)),
                speedUnit, context.getString(R.string.ble_num_type_o5), num(avgSpeed)));
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, calorie),
                context.getString(R.string.ble_unit_type_o3), context.getString(R.string.ble_num_type_12), num(calorie)));
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, DataUtils.getMileage(maxSpeed, isKm)),
                speedUnit, context.getString(R.string.ble_num_type_o4), String.valueOf(maxSpeed)));
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, carbonEmission),
                context.getString(R.string.ble_unit_type_o5), context.getString(R.string.ble_num_type_11), num(carbonEmission)));
        // The fixes carry no altitude, so altitude and climb stay 0.
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, 0d),
                heightUnit, context.getString(R.string.ble_num_type_13), "0"));
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, 0d),
                heightUnit, context.getString(R.string.ble_num_type_14), "0"));
        list.add(new CarBleBean(DataUtils.stringForTime(ridingSeconds), "",
                context.getString(R.string.ble_num_type_10), String.valueOf(ridingSeconds)));
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, economyTree),
                context.getString(R.string.ble_unit_type_o7), context.getString(R.string.ble_num_type_15), num(economyTree)));

        get().onAdapterData(list);
        mapListenerManager.onAdapterData(list);
    }

    private static String num(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (simpleTask != null) {
            simpleTask.cancel();
        }
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().setContinueSend(false);
        Cactus.getInstance().unregister(Utils.getApp());
        super.onDestroy(owner);
    }
}
