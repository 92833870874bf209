/*
 * Drives the car settings screen over BLE. CMD_BLE_37 must run first: it registers the presenter
 * for BLE callbacks, seeds bleAnalyseBean from the Hawk cache for this bike or from defaults, and,
 * if connected, requests the first settings sub-frame. onCharacteristicChanged parses each answer
 * into bleAnalyseBean, chains the requests for sub-frames 2 and 3, and hands ble31 to the view.
 * The click methods only write 0x32 item/value frames; rateLimitingClick and powerGearClick read
 * ble31, so they depend on the seeding, and powerGearClick also needs model_conf to have filled
 * computerGears. onDestroy unregisters the BLE listeners.
 */
package com.jalrofen.bikewise.pro.modules.car.set;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.greendao.CommonDaoUtils;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.BleStateChangeListener;
import com.jalrofen.bikewise.pro.ble.BleWriteNotifyListener;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.ble.SendDataUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ModelConfBean;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Car settings: each control writes one 0x32; the screen redraws only from the bike's 0x33 / 0x38 answers.
 */
public class BleSetPresenter extends BasePresenter<BleSetView> implements BleWriteNotifyListener, BleStateChangeListener {

    private static final String TAG = "BLE_SET";

    /**
     * Null until CMD_BLE_37; then both the parse target for incoming frames and the source of the
     * current values that the clicks step from.
     */
    private BleAnalyseBean bleAnalyseBean;

    /**
     * Computer gears of the model config, ascending; gear up/down picks the neighbour among them.
     */
    private final List<Integer> computerGears = new ArrayList<>();

    /**
     * Built by Dagger through this constructor; BleSetModule binds it to
     * BasePresenter<BleSetView>.
     */
    @Inject
    public BleSetPresenter() {
    }

    /**
     * Asks the bike for its settings (0x37 sub-frame 1; after its answer 2, then 3).
     */
    public void CMD_BLE_37() {
        // Registered before any write so that the bike's answer reaches onCharacteristicChanged;
        // both listeners are removed in onDestroy.
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        BleApiClient.getInstance().addBleStateChangeListener(this);
        // Only the first call seeds the state; later calls keep the parsed values and just ask
        // again.
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
            // Starts from what the screen shows: the cached settings of this car, else the defaults.
            BleAnalyseBean.Ble31 ble = Hawk.get(get().bikeId());
            bleAnalyseBean.ble31 = ble != null ? ble : new BleAnalyseBean.Ble31(25);
        }
        // When disconnected nothing is requested, and the screen keeps the cached or default
        // values.
        if (get().isConnect()) {
            send_CMD_BLE_37(1);
        }
    }

    private void send_CMD_BLE_37(int subFrame) {
        // CmdUtils.cmdSum builds the frame from the command byte and the SendDataUtils payload,
        // and that frame is what gets written.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x37, SendDataUtils.CMD_BLE_37(subFrame)));
    }

    private void send_CMD_BLE_32(int item, int value) {
        // Every settings write is dropped silently when disconnected; nothing is queued for later.
        if (!get().isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x32, SendDataUtils.CMD_BLE_32(item, value)));
    }

    /**
     * Auto power-off time.
     */
    public void turnOffTimeClick(int time) {
        send_CMD_BLE_32(2, time);
    }

    /**
     * Speed limit one up or down; the screen has checked the range.
     */
    public void rateLimitingClick(boolean isCut) {
        // Example: with rateLimiting 25, a cut sends 24 and a raise sends 26. ble31 itself stays
        // 25 until the bike's 0x33 answer is parsed.
        rateLimitingSet(bleAnalyseBean.ble31.rateLimiting + (isCut ? -1 : 1));
    }

    /**
     * The speed limit reached by a long press, written when the finger lifts.
     */
    public void rateLimitingSet(int speed) {
        send_CMD_BLE_32(3, speed);
    }

    /**
     * 0 km, 1 mile.
     */
    public void unitClick(int unit) {
        send_CMD_BLE_32(4, unit);
    }

    /**
     * Down (isCut) takes the next lower configured gear, up the next higher one; none, nothing is sent.
     */
    public void powerGearClick(boolean isCut) {
        // Example with computerGears [1, 3, 5] and current 3: a cut keeps the last lower gear
        // seen, 1, because the list is ascending, and a raise stops at the first higher gear, 5.
        // At 5, a raise finds none and nothing is sent. Before model_conf succeeds the list is
        // empty, so nothing is ever sent.
        int current = bleAnalyseBean.ble31.powerGear;
        Integer next = null;
        for (Integer gear : computerGears) {
            if (isCut && gear < current) {
                next = gear;
            } else if (!isCut && gear > current) {
                next = gear;
                break;
            }
        }
        if (next != null) {
            send_CMD_BLE_32(5, next);
        }
    }

    /**
     * Backlight level 1-5.
     */
    public void backLightClick(int level) {
        send_CMD_BLE_32(7, level);
    }

    /**
     * 0 zero start, 1 pedal start.
     */
    public void starToverZeroClick(int mode) {
        send_CMD_BLE_32(8, mode);
    }

    /**
     * Cruise 0 off, 1 on.
     */
    public void cruiseSwitchClick(int cruise) {
        send_CMD_BLE_32(9, cruise);
    }

    /**
     * Model config: which rows the screen shows.
     */
    public void model_conf(String modelId) {
        // bindToLifecycle ends the stream with the activity, so the callbacks below don't run
        // against a finished screen.
        mApi.getReq().model_conf(modelId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<ModelConfBean>>() {
                    @Override
                    public void onNext(List<ModelConfBean> list) {
                        // Cleared first so that a repeated call doesn't duplicate gears. Only
                        // entries with code 5 and a non-null gearList add values.
                        computerGears.clear();
                        for (ModelConfBean bean : list) {
                            if (bean.getCode() == 5 && bean.gearList != null) {
                                for (ModelConfBean.Gear gear : bean.gearList) {
                                    computerGears.add(gear.getComputerGear());
                                }
                            }
                        }
                        // powerGearClick relies on this ascending order; duplicate gears are kept.
                        Collections.sort(computerGears);
                        get().modelConfSuccess(list, true);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().modelConfFails();
                    }
                });
    }

    /**
     * Unbind: drops the local row and the bike's link; with no bike left the car tab offers binding, else it stops BLE and reloads the list.
     */
    public void bike_bind_id(String id) {
        // A LoadingDialog of the screen's activity is passed to the subscriber for this request.
        mApi.getReq().bike_bind_id(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                        // The local row is deleted only if one exists for this id; a missing row
                        // is not an error.
                        CarDeviceBean carDeviceBean = carDeviceBeanUtils.queryById(id);
                        if (carDeviceBean != null) {
                            carDeviceBeanUtils.delete(carDeviceBean);
                        }
                        BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
                        // BLE is torn down only when the connected device's MAC matches this bike;
                        // a connection to another bike is left alone.
                        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
                            BleApiClient.getInstance().onDestroy();
                        }
                        List<CarDeviceBean> list = carDeviceBeanUtils.queryAll();
                        if (list == null || list.size() == 0) {
                            Hawk.put("ACTION_KEY_BIKE_LIST", 2);
                        }
                        // The event carries isStopBleDisposable true and is_request_bike_user_list
                        // 0 over RxBus before the screen finishes.
                        LoginEvent loginEvent = new LoginEvent();
                        loginEvent.isStopBleDisposable = true;
                        loginEvent.is_request_bike_user_list = 0;
                        RxBus.send(loginEvent);
                        get().getBaseActivity().finish();
                    }

                    // Server error codes are ignored here; the screen stays open.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Frames that arrive before CMD_BLE_37 has seeded the state, or while the bike is
        // disconnected, are dropped.
        if (bleAnalyseBean == null || !get().isConnect()) {
            return;
        }
        // bleAnalyseBean is passed as both receiver and target, so parsed values land in its
        // ble31; frames it rejects with false go no further.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        // Example: the answer to sub-frame 1 requests 2, the answer to 2 requests 3, and the
        // answer to 3 ends the chain. Every answer still refreshes the view.
        if (data[1] == 0x38) {
            // 1 -> 2 -> 3: gear/unit, then the other settings, then the battery rows.
            if (data[3] == 1) {
                send_CMD_BLE_37(2);
            } else if (data[3] == 2) {
                send_CMD_BLE_37(3);
            }
            get().reply_ble(bleAnalyseBean.ble31);
        } else if (data[1] == 0x33) {
            get().reply_ble(bleAnalyseBean.ble31);
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int code) {
        // Write failures are only logged; because the screen redraws only from answers, it keeps
        // showing the old value.
        LogUtils.e(TAG, "write failed: " + code);
    }

    @Override
    public void onStartConnect(boolean isReconnect) {

    }

    @Override
    public void onConnectFail(boolean isTimeout, BleDevice bleDevice) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // Connection events for any other device are ignored by comparing MACs with this screen's
        // bike.
        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            get().onConnectSuccess();
        }
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {
        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            get().onDisConnected();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Unregistered before the base teardown so that no later BLE callback reaches a destroyed
        // view.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }
}
