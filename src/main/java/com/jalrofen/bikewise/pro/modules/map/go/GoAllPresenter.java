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
 * 骑行页 presenter：计时、每秒请求蓝牙实时数据（0x60，车回 0x61）、记录轨迹点、算 9 项骑行数据，
 * 轨迹由子类每秒交给 OnGoToMapListenerManager（地图页）。子类提供定位来源和地图类型。
 */
public abstract class GoAllPresenter<VIEW extends GoAllView> extends BasePresenter<VIEW> implements BleWriteNotifyListener {

    @Inject
    OnGoToMapListenerManager mapListenerManager;

    @Inject
    AppApiManager mApi;

    /**
     * 主线程写入，ThreadUtils 线程和上传时在其他线程读
     */
    protected List<MyLatLng> latLngs = new CopyOnWriteArrayList<>();
    /**
     * 已骑行秒数
     */
    protected long startTime;
    protected ThreadUtils.SimpleTask<?> simpleTask;

    private final BleAnalyseBean bleAnalyseBean = new BleAnalyseBean();
    /**
     * 车回过 0x61 后里程按车速累计，否则按轨迹算
     */
    private boolean isBleData;
    private double bleMileage;
    private double calorie;
    private int maxSpeed;

    /**
     * 开始 / 继续骑行，子类先调 super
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
     * 没选车时不发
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
        // 0x61 每秒一帧：车速(km/h)×1秒累计里程，实时功率(W)×1秒累计做功换成千卡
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
     * 轨迹总长（公里）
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
     * 9 项骑行数据，交给骑行页和地图页；uploadNum 为上传值（公里、km/h、千卡、秒）
     */
    protected void setData() {
        Context context = get().getBaseActivity();
        boolean isKm = Global.isKm();
        double mileage = isBleData ? bleMileage : getTrackMileage();
        double avgSpeed = DataUtils.getAvgSpeed(mileage, DataUtils.getAllTime(startTime));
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
        // 定位数据里没有海拔，海拔和爬升为 0
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, 0d),
                heightUnit, context.getString(R.string.ble_num_type_13), "0"));
        list.add(new CarBleBean(context.getString(R.string.ble_unit_type_11, 0d),
                heightUnit, context.getString(R.string.ble_num_type_14), "0"));
        list.add(new CarBleBean(DataUtils.stringForTime(startTime), "",
                context.getString(R.string.ble_num_type_10), String.valueOf(startTime)));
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
