/*
 * Drives the bike screen's Bluetooth link and its server data. A 4-second timer keeps reconnecting
 * to the bike MAC that the view reports. Each successful connection resets the handshake state and
 * starts a 1-second timer. That timer walks the device through authentication (packet 2, then 03
 * reply, then 06, then 07 reply) and afterwards polls packet 37. Incoming notifications are parsed
 * into a shared BleAnalyseBean, whose ble31 record is cached in Hawk and turned into display
 * cards. The same presenter also fetches the bike list, user and real-time totals from the API,
 * and caches the latest totals per bike so they can be re-uploaded after a failure or disconnect.
 */
package com.jalrofen.bikewise.pro.modules.car;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.greendao.CommonDaoUtils;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.greendao.NoTrackBean;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileIOUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.BleStateChangeListener;
import com.jalrofen.bikewise.pro.ble.BleWriteNotifyListener;
import com.jalrofen.bikewise.pro.ble.CmdUtils;
import com.jalrofen.bikewise.pro.ble.SendDataUtils;
import com.jalrofen.bikewise.pro.modules.dialog.ErrorDialog;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeCodeBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.MsgHotBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.TightsQueryBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeExceptionBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeRealTimeBody;
import com.jalrofen.bikewise.pro.network.parameter.req.ModelBatteryBody;
import com.jalrofen.bikewise.pro.send.MsgHotEvent;
import com.jalrofen.bikewise.pro.send.NoTrackEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Presenter for CarView. It is registered with the shared BleApiClient singleton as both state
 * listener and notify listener between init and onDestroy, so its callbacks and both timers all
 * act on the same handshake fields.
 */
public class CarPresenter extends BasePresenter<CarView> implements BleStateChangeListener, BleWriteNotifyListener {

    private final static String TAG = "BLE_CAR";
    @Inject
    AppApiManager mApi;
    @Inject
    LocalFileUtils localFileUtils;
    // 06 包的重发次数
    private int cmd_ble_06_num = 0;
    // 0 发送验证包  1 已发送 06 包  2 设备回复 07 包成功
    private int is_Send_CMD_BLE_02 = 0;
    // 是否通过验证
    private boolean isAuthentication = false;
    // 是否已获取电量信息
    private boolean isBatteryMsg;
    /**
     * The first handles the 4-second reconnect loop and the second the 1-second handshake and poll
     * loop; each is disposed and nulled by its stop method before it is replaced.
     */
    private Disposable connectToBleDisposable, bleDisposable;
    //是否处于上传状态
    private boolean isUploadBle, is_first_bike_real_time;
    // 标记请求连接设备数量
    private int requestConnectBleNum;
    /**
     * Gates the follow-up page requests for packet 56 in onCharacteristicChanged. It is forced to
     * true by a user-initiated connect and by every successful connection.
     */
    private boolean isVisibleToUser;
    /**
     * 1 while a connect attempt started by connectToMac is in flight, 0 otherwise; a second
     * connectToMac call is ignored while it is 1.
     */
    private int connectToBleStatus;
    //验证次数
    private int authenticationNum;
    /**
     * Created lazily on the first notification or real-time fetch and reused afterwards, so ble31
     * and ble_08 keep the last parsed values across packets.
     */
    private BleAnalyseBean bleAnalyseBean;

    /**
     * Resets the handshake fields to their idle values; injection fills mApi and localFileUtils
     * afterwards.
     */
    @Inject
    public CarPresenter() {
        cmd_ble_06_num = 0;
        is_Send_CMD_BLE_02 = 0;
        //默认没通过设备验证
        isAuthentication = false;
        //默认没连接上
        connectToBleStatus = 0;
    }

    /**
     * Restarts the reconnect loop; calling it twice leaves only one timer, because the old
     * subscription is disposed first.
     */
    public void startConnectToBleDisposable() {
        stopConnectToBleDisposable();
        // The first tick fires 4 seconds after subscription, on the main thread, because the view
        // is read on each tick.
        connectToBleDisposable = Flowable.interval(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .doOnNext(tick -> {
                    String mac = get().bikeMac();
                    BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
                    // If the bike is already connected, the view is only told so and no connect is
                    // attempted for this tick.
                    if (bleDevice != null && !TextUtils.isEmpty(mac)) {
                        if (bleDevice.getMac().equals(mac) && get().isConnect()) {
                            get().ble_status(true);
                            return;
                        }
                    }

                    // Only a MAC accepted by BluetoothAdapter.checkBluetoothAddress is retried
                    // here, so an empty or malformed MAC never reaches connectToMac from this
                    // loop.
                    if (BluetoothAdapter.checkBluetoothAddress(get().bikeMac())) {
                        connectToMac(get().bikeMac(), false);
                    }


                })
                .subscribe();
    }

    private void stopConnectToBleDisposable() {
        if (connectToBleDisposable != null && !connectToBleDisposable.isDisposed()) {
            connectToBleDisposable.dispose();
        }
        connectToBleDisposable = null;
    }

    /**
     * Listeners must be registered before the reconnect loop starts, or the first connect result
     * would be missed.
     */
    public void init() {
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        startConnectToBleDisposable();
    }

    public void setVisibleToUser(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Stops the handshake and poll loop; connectToMac and onDestroy call it so that no packets are
     * written while a new link is being set up.
     */
    public void stopBleDisposable() {
        if (bleDisposable != null && !bleDisposable.isDisposed()) {
            bleDisposable.dispose();
        }
        bleDisposable = null;
    }

    /**
     * Started by onConnectSuccess. Tick 0 is skipped, so the first possible send happens at tick 3
     * (3 seconds after the connection).
     */
    public void intervalBle() {
        stopBleDisposable();
        bleDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .doOnNext(tick -> {
                    // Connection state is read once per tick and reused for both the send logic
                    // and the stuck-attempt check below.
                    boolean connect = get().isConnect();
                    // Nothing is written while disconnected or while the view has put the
                    // presenter into upload mode.
                    if (tick != 0 && connect) {
                        // 验证未完成时每 3 秒重发验证包或 06 包
                        if (!isUploadBle && is_Send_CMD_BLE_02 != 2) {
                            // Handshake resend every third tick. In state 0 packet 2 is resent,
                            // for example at ticks 3, 6 and 9; in state 1 packet 06 is resent.
                            if (tick % 3 == 0) {
                                if (is_Send_CMD_BLE_02 == 0) {
                                    sendAuthentication();
                                } else if (is_Send_CMD_BLE_02 == 1) {
                                    // The 06 packet is resent at most 3 times per connection;
                                    // onConnectSuccess resets this counter.
                                    if (cmd_ble_06_num < 3) {
                                        cmd_ble_06_num += 1;
                                        send_cmd_ble_06();
                                    }

                                }

                            }
                        }

                        // After the 07 reply (state 2), packet 37 is polled only when BleApiClient
                        // reports no continued send and a free queue, so polls do not interleave
                        // with other writes.
                        if (!isUploadBle && is_Send_CMD_BLE_02 == 2
                                && !BleApiClient.getInstance().isContinueSend() && BleApiClient.getInstance().isFree()) {
                            // Regular refresh every 10 seconds.
                            if (tick % 10 == 0) {
                                send_CMD_BLE_37();
                            }

                            // Until a packet 56 reply sets isAuthentication, packet 37 is asked
                            // for every 2 seconds instead.
                            if (!isAuthentication && tick % 2 == 0) {
                                send_CMD_BLE_37();
                            }
                        }
                    }

                    // More than three connect calls rejected while an attempt was pending and
                    // still no link: the pending flag and the counter are cleared so the next
                    // connectToMac call starts a fresh attempt.
                    if (requestConnectBleNum > 3 && connectToBleStatus == 1 && !connect) {
                        connectToBleStatus = 0;
                        requestConnectBleNum = 0;
                    }
                })
                .subscribe();
    }

    @Override
    public void onStartConnect(boolean isConnecting) {

    }

    /**
     * 是否处于上传参数状态
     */
    public void setUploadBle(boolean uploadBle) {
        // Also sets the auth-failure budget. A value of 4 already exceeds the limit of 3 in
        // onWriteFailure, so failed auth writes are not retried in upload mode, while 0 restores
        // the full retry budget.
        this.isUploadBle = uploadBle;
        authenticationNum = uploadBle ? 4 : 0;
    }


    public void send_CMD_BLE_37() {
        // Packet 37 with argument 1 asks the device for the first page of packet 56 data; pages 2
        // and 3 are requested from onCharacteristicChanged.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 55, SendDataUtils.CMD_BLE_37(1)));
    }

    /**
     * Synchronized because it is called from the reconnect timer and from user actions, and both
     * touch connectToBleStatus and requestConnectBleNum.
     */
    public synchronized void connectToMac(String mac, boolean isUserAction) {
        //已经连接上同一台设备
        BleDevice bleDevice = BleApiClient.getInstance().getBleDevice();
        // Already linked to this MAC: the view gets the connected status and the pending flag is
        // cleared instead of reconnecting.
        if (bleDevice != null && !TextUtils.isEmpty(mac)) {
            if (bleDevice.getMac().equals(mac) && get().isConnect()) {
                get().ble_status(true);
                connectToBleStatus = 0;
                return;
            }
        }

        get().ble_status(false);
        // The counter is raised before the pending check. A call rejected because an attempt is in
        // flight keeps the increment, so it counts blocked calls; for example, four blocked timer
        // ticks give 4, which the check in intervalBle treats as more than 3.
        requestConnectBleNum += 1;
        if (connectToBleStatus == 1) {
            return;
        }
        // An accepted call undoes its own increment, so the counter holds only the rejected calls.
        requestConnectBleNum -= 1;
        connectToBleStatus = 1;
        LogUtils.e("启动了 ：" + connectToBleStatus);
        if (isUserAction) {
            isVisibleToUser = true;
        }
        // On an invalid MAC the pending flag is cleared again, so later calls are not blocked by
        // an attempt that never started.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            connectToBleStatus = 0;
            //小车 MAC 有问题的话
            ToastUtils.showLong(R.string.error_20);
            return;
        }
        // The handshake loop of the previous link must stop before the client is reconfigured.
        stopBleDisposable();

        BleApiClient.Builder build = new BleApiClient.Builder();
        // UUIDs are taken from the view when it supplies them; otherwise the builder keeps its
        // defaults.
        if (get().getBleUUID() != null) {
            build.setServiceFRxUUID(get().getBleUUID().serverFRxUUID);
            build.setServerRxUUID(get().getBleUUID().serverRxUUID);
            build.setServiceFTxUUID(get().getBleUUID().serverFTxUUID);
            build.setServerTxUUID(get().getBleUUID().serverTxUUID);
        }
        // 2-second connect timeout with no automatic reconnect; retries come only from the
        // 4-second loop.
        build.setConnectOverTime(2 * 1000L);
        build.setReConnectCount(0, 0L);
        BleApiClient.getInstance().setBuilder(build);
        //开始连接
        BleApiClient.getInstance().connectToMac(mac, isUserAction);
    }

    /**
     * Tears down in reverse of init: both timers first, then the client, then the listeners, so no
     * tick or callback runs against a view that is being destroyed.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopBleDisposable();
        stopConnectToBleDisposable();
        BleApiClient.getInstance().onDestroy();
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }

    /**
     * Starts two independent requests, the bike list and the user profile; each shows its own
     * loading dialog.
     */
    public void request() {
        mApi.getReq()
                .bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(List<CarDeviceBean> bikeDevices) {

                        // The local bike table is replaced wholesale: all rows are deleted before
                        // the fresh list is inserted, so bikes that were removed on the server do
                        // not linger in the cache.
                        CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                        carDeviceBeanUtils.deleteAll();

                        carDeviceBeanUtils.insertMulti(bikeDevices);

                        // The view may already be detached when the response arrives; the
                        // real-time totals are fetched only after the list has reached the view.
                        if (get() != null) {
                            get().bike_user_list_success(bikeDevices);
                            bike_real_time_bikeId();

                        }
                    }

                    // On a server error the cached list is shown instead, but only when it is
                    // non-empty; with an empty cache the view is left unchanged.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                        List<CarDeviceBean> bikeDevices = carDeviceBeanUtils.queryAll();
                        if (bikeDevices != null && bikeDevices.size() > 0) {
                            if (get() != null) {
                                get().bike_user_list_success(bikeDevices);
                                bike_real_time_bikeId();
                            }
                        }
                    }
                });
        mApi.getReq()
                .user()
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(UserData userData) {
                        // The user data is stored under a fixed Hawk key before the view is
                        // notified.
                        setAliasAndTags(userData.id);
                        //保存用户信息
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                        if (get() != null) {
                            get().user_success(userData);

                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    /**
     * Called with the user id after each profile fetch; it has no body.
     */
    public void setAliasAndTags(String id) {

    }

    @Override
    public void onConnectFail(boolean isTimeout, BleDevice bleDevice) {
        // Any failure clears the pending flag and counter, even for a different device, so the
        // reconnect loop can try again.
        connectToBleStatus = 0;
        requestConnectBleNum = 0;
        // Status is pushed to the view only when the failed device is the bike this screen shows.
        if (bleDevice == null || !bleDevice.getMac().equals(get().bikeMac())) {
            return;
        }
        LogUtils.e("连接失败了");
        get().ble_status(get().isConnect());


    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // As with failures, the pending state is cleared before the device check.
        connectToBleStatus = 0;
        requestConnectBleNum = 0;
        if (bleDevice == null || !bleDevice.getMac().equals(get().bikeMac())) {
            return;
        }
        LogUtils.e("连接成功了");

        //连接成功后重置验证状态
        is_Send_CMD_BLE_02 = 0;
        // All handshake state goes back to its start: state 0, no 06 retries used, not
        // authenticated, full auth retry budget and battery not yet uploaded.
        cmd_ble_06_num = 0;
        isAuthentication = false;
        authenticationNum = 0;
        isVisibleToUser = true;
        isBatteryMsg = false;
        // The handshake loop starts only after the reset, so its first tick-3 send is packet 2.
        intervalBle();
        get().ble_status(true);

    }

    /**
     * Packet 2 carries the authentication payload from localFileUtils, passed through
     * CmdUtils.cmdSum with code 2 (as for every write here).
     */
    private void sendAuthentication() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 2, localFileUtils.getAuthenticationStr()));
    }

    /**
     * The flag b marks a disconnect of this bike that ends the method at once, with no toast, no
     * status push and no upload.
     */
    @Override
    public void onDisConnected(boolean b, BleDevice bleDevice) {
        LogUtils.e("onDisConnected : " + b);

        // Every other disconnect, including one from another device, reaches the cached real-time
        // upload at the end of the method.
        if (b && bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            return;
        }
        //不是手动断开的，我们就需要提示
        //判断当前的连接参数是不是同一台设备
        if (!b && bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()) && bleDevice.getMac().equals(get().bikeMac())) {
            // Only a disconnect of this bike with b false shows the error toast.
            ToastUtils.showLong(get().getFragment().getString(R.string.error_06));

        }
        //判断当前的连接参数是不是同一台设备
        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()) && bleDevice.getMac().equals(get().bikeMac())) {
            get().ble_status(get().isConnect());
        }
        //上传缓存的实时数据
        bike_real_time();

    }

    /**
     * Only failures of packet 2 are retried. Starting from 0 the counter goes 1, 2, 3, 4 with a
     * resend each time; at 4 the check stops further resends, so there are at most four retries
     * per connection.
     */
    @Override
    public void onWriteFailure(BleException exception, int code) {
        if (code == 2) {
            if (authenticationNum > 3) {
                LogUtils.e(TAG, "编号：" + code + " 失败三次不发了");
                return;
            }
            //验证包发送失败时重发
            authenticationNum += 1;
            sendAuthentication();
        }
        LogUtils.e("失败了：" + code);
    }

    @Override
    public void onWriteSuccess(int code, int current, byte[] justWrite) {

    }

    /**
     * Packet 06 is sent after the device accepts authentication (03 reply) and is resent by
     * intervalBle until the 07 reply arrives.
     */
    private void send_cmd_ble_06() {
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 6, SendDataUtils.CMD_BLE_06()));
    }

    /**
     * Headlamp command (packet 32) with mode 1; it is dropped silently when no link is up.
     */
    public void send_CMD_BLE_32(int headLamp) {
        if (!get().isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 50, SendDataUtils.CMD_BLE_32(1, headLamp)));
    }

    /**
     * Same headlamp packet with mode 6.
     */
    public void send_CMD_BLE_32_6(int headLamp) {
        if (!get().isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 50, SendDataUtils.CMD_BLE_32(6, headLamp)));
    }

    /**
     * Packet 39 with a day, hour, minute and second value; it is logged and dropped when
     * disconnected.
     */
    public void send_CMD_BLE_39(int day, int hour, int min, int second) {
        if (!get().isConnect()) {
            LogUtils.e("carP 设备未连接");
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 57, SendDataUtils.CMD_BLE_39(day, hour, min, second)));
    }

    /**
     * Dispatches on data[1], the packet code. Each branch reads the fields that resolvingBleData
     * filled into the shared bleAnalyseBean.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        // Packets that the analyser rejects are ignored entirely, so no branch below sees unparsed
        // data.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        if (data[1] == 7) {
            //收到了07包 0 为成功
            if (bleAnalyseBean.ble_07 == 0) {
                // A 07 reply of 0 moves the handshake to state 2, which switches intervalBle from
                // resends to polling.
                is_Send_CMD_BLE_02 = 2;
            }
            // Packet 37 is requested even when the 07 result is non-zero.
            send_CMD_BLE_37();
        } else if (data[1] == 56) {
            // Packet 56 is paged through data[3]: page 1 requests page 2, page 2 requests page 3
            // unless the battery was already uploaded, and page 3 uploads the battery once and
            // returns.
            if (data[3] == 1 && isVisibleToUser) {
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 55, SendDataUtils.CMD_BLE_37(2)));
            } else if (data[3] == 2 && isVisibleToUser && !isBatteryMsg) {
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 55, SendDataUtils.CMD_BLE_37(3)));
            } else if (data[3] == 3 && isVisibleToUser && !isBatteryMsg) {
                // The flag is set before the upload so repeated page-3 replies do not upload
                // again; model_battery clears it on a server error.
                isBatteryMsg = true;
                model_battery(bleAnalyseBean.ble31);
                return;
            }
            // Any 56 reply that does not take the page-3 upload path counts as authenticated and
            // refreshes the screen, including pages 1 and 2 and replies received while hidden.
            isAuthentication = true;
            // The record is stamped with the current bike id and cached in Hawk under that id.
            bleAnalyseBean.ble31.bikeId = get().bikeId();
            Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);
            get().getRefresh().finishRefresh();
            // Building the cards may also cache and upload the totals; see getCarBleBean.
            List<CarBleBean> car_ble = getCarBleBean(bleAnalyseBean.ble31.isKm()
                    , bleAnalyseBean.ble31.allTime
                    , bleAnalyseBean.ble31.mileage
                    , bleAnalyseBean.ble31.calorie
                    , bleAnalyseBean.ble31.maxSpeed
                    , bleAnalyseBean.ble31.avgSpeed);
            get().set_car_ble(car_ble, bleAnalyseBean.ble31);
        } else if (data[1] == 51) {
            // Packet 51 updates only the cached record and the view's raw data; it passes null, so
            // the cards are not rebuilt.
            bleAnalyseBean.ble31.bikeId = get().bikeId();
            Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);
            get().set_car_ble(null, bleAnalyseBean.ble31);
        } else if (data[1] == 98) {
            //回复 0x63 包
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 99, null));
        } else if (data[1] == 100) {
            // A history packet needs at least 7 bytes: code, length and the 4-byte file number at
            // offsets 3 to 6.
            if (data.length < 7) {
                return;
            }
            NoTrackBean noTrackBean = new NoTrackBean();
            byte[] fileNumber = new byte[4];
            System.arraycopy(data, 3, fileNumber, 0, fileNumber.length);
            // The 4 file-number bytes are parsed into the record's date.
            noTrackBean.date = DataUtils.parseRidingNum(fileNumber);
            noTrackBean.historyDataList = new ArrayList<>();
            NoTrackBean.HistoryData historyData;
            // data[2] is taken as the payload length: 4 bytes of file number followed by 9-byte
            // records. For example, 22 gives (22 - 4) / 9 = 2 records.
            int recordNum = (data[2] - 4) / 9;
            for (int i = 0; i < recordNum; i++) {
                historyData = new NoTrackBean.HistoryData();
                // Record i starts at offset 6 + 9i and its fields are read from start+1 through
                // start+9. The first record therefore reads bytes 7 to 15 and needs a packet of at
                // least 16 bytes.
                int start = i * 9 + 6;
                // A packet shorter than its length byte claims ends the loop early, keeping the
                // records read so far.
                if (start + 9 >= data.length) {
                    break;
                }
                historyData.duration = DataUtils.twoBytesToInt(data[start + 1], data[start + 2]);
                historyData.maximumSpeed = DataUtils.twoBytesToInt(data[start + 3], data[start + 4]);
                historyData.calorie = DataUtils.twoBytesToInt(data[start + 5], data[start + 6]);
                historyData.timeQuantum = data[start + 7];
                historyData.mileage = DataUtils.twoBytesToInt(data[start + 8], data[start + 9]);
                noTrackBean.historyDataList.add(historyData);
                LogUtils.e("运动时长 : " + historyData.duration + ",最高速度 : " + historyData.maximumSpeed + ",卡路里 : " + historyData.calorie + ",所属时间段 : " + historyData.timeQuantum + ",所属时间段里程 : " + historyData.mileage);
            }
            noTrackBean.bikeId = get().bikeId();
            // The record is saved with its upload flag already set and with the user id only when
            // someone is logged in.
            noTrackBean.isUploadSuccess = true;
            UserData userData = Global.getUserData();
            if (userData != null) {
                noTrackBean.userId = userData.id;
            }
            DaoUtilsStore.getInstance().getNoTrackBeanUtils().insert(noTrackBean);
            // After saving, the device is acknowledged with packet 0x65 (101), which has no
            // payload.
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 101, null));
            // The raw hex and the JSON of the saved record are appended to the ride log file.
            FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), "存储了数据" + "\n", true);
            FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), "原始数据：" + DataUtils.bytes2HexString(data) + "\n", true);
            FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), JSON.toJSONString(noTrackBean) + "\n", true);

            // Listeners on RxBus are told that new offline history was stored.
            RxBus.send(new NoTrackEvent());


        } else if (data[1] == 8) {
            // Packet 08 is acknowledged with 09 before the view handles it; its ble_08 value is
            // what bike_code later sends to the server.
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 9, null));
            get().reply_ble(bleAnalyseBean);
        } else if (data[1] == 3 && bleAnalyseBean.ble_03 == 0) {
            // A 03 reply of 0 means the device accepted packet 2; packet 06 follows at once and
            // state 1 lets intervalBle resend it.
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 6, SendDataUtils.CMD_BLE_06()));
            //表示已经发送了 06包  标记为发送
            is_Send_CMD_BLE_02 = 1;
        }

    }

    /**
     * Uploads the page-3 battery fields of packet 56 as strings. A server error clears
     * isBatteryMsg so a later page-2 reply requests page 3 again; a success keeps the flag set for
     * the rest of the connection.
     */
    public void model_battery(BleAnalyseBean.Ble31 ble31) {

        ModelBatteryBody modelBatteryBody = new ModelBatteryBody(get().bikeId()
                , String.valueOf(ble31.setUpVolume)
                , String.valueOf(ble31.wallyVolume)
                , String.valueOf(ble31.surplusVolume)
                , ble31.batteryOrder
                , String.valueOf(ble31.batteryLoss)
                , String.valueOf(ble31.batteryCharge));
        mApi.getReq().model_battery(modelBatteryBody)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        isBatteryMsg = false;
                    }

                    @Override
                    public void onNext(String token) {

                    }
                });
    }

    /**
     * Re-uploads the totals cached per bike by getCarBleBean; with nothing cached it returns
     * without a request.
     */
    public void bike_real_time() {
        BikeRealTimeBody bikeRealTimeBody = Hawk.get(Global.getBikeRealTime(get().bikeId()), null);
        if (bikeRealTimeBody == null) {
            return;
        }
        mApi.getReq()
                .bike_real_time(bikeRealTimeBody)
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {


                    @Override
                    public void onNext(String token) {
                        // The cache is cleared only after the server accepts it, so a failed
                        // upload is retried on the next call.
                        Hawk.delete(Global.getBikeRealTime(get().bikeId()));
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // Clearing the flag lets the next getCarBleBean call with a link trigger
                        // another upload.
                        is_first_bike_real_time = false;
                    }
                });
    }

    /**
     * Loads the server totals for the current bike and shows them, or the cached local totals when
     * those are further ahead.
     */
    public void bike_real_time_bikeId() {
        mApi.getReq()
                .bike_real_time_bikeId(get().bikeId())
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRealTimeBody>() {

                    @Override
                    public void onNext(BikeRealTimeBody bikeRealTimeBody) {
                        if (bleAnalyseBean == null) {
                            bleAnalyseBean = new BleAnalyseBean();
                        }
                        // Battery and headlamp are zeroed because these cards come from the
                        // server, not from a live device reading.
                        bleAnalyseBean.ble31.battery = 0;
                        bleAnalyseBean.ble31.headLamp = 0;
                        BikeRealTimeBody cachedBody = Hawk.get(Global.getBikeRealTime(get().bikeId()), null);
                        // The local cache wins when either its mileage or its time is larger. For
                        // example, cached 12.0 against server 10.5 mileage shows the cache, since
                        // it holds rides not yet uploaded.
                        if (cachedBody != null && (cachedBody.getSumMileage() > bikeRealTimeBody.getSumMileage()
                                || cachedBody.getSumTime() > bikeRealTimeBody.getSumTime())) {
                            List<CarBleBean> car_ble = getCarBleBean(Global.isKm()
                                    , cachedBody.getSumTime()
                                    , cachedBody.getSumMileage()
                                    , (int) cachedBody.getSumCalorie()
                                    , (int) cachedBody.getMaxSpeed()
                                    , (int) cachedBody.getAvgSpeed());

                            get().set_car_ble(car_ble, bleAnalyseBean.ble31);
                        } else {
                            List<CarBleBean> car_ble = getCarBleBean(Global.isKm()
                                    , bikeRealTimeBody.getSumTime()
                                    , bikeRealTimeBody.getSumMileage()
                                    , (int) bikeRealTimeBody.getSumCalorie()
                                    , (int) bikeRealTimeBody.getMaxSpeed()
                                    , (int) bikeRealTimeBody.getAvgSpeed());

                            get().set_car_ble(car_ble, bleAnalyseBean.ble31);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    /**
     * Builds the six display cards from raw totals; distance and speed values go through
     * DataUtils.getMileage with the isKm flag, which also picks the unit strings.
     */
    public List<CarBleBean> getCarBleBean(boolean isKm, float allTime, float mileage
            , long calorie, int maxSpeed, int avgSpeed) {
        List<CarBleBean> carBleBeanList = new ArrayList<>();
        CarBleBean sportsTime = new CarBleBean(
                get().getFragment().getString(R.string.ble_unit_type_11, DataUtils.getAllTime(allTime))
                , get().getFragment().getString(R.string.ble_unit_type_o1)
                , get().getFragment().getString(R.string.ble_num_type_o1)
                , R.drawable.qixingzonglicheng_bg);

        CarBleBean allMileage = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11, DataUtils.getMileage(mileage, isKm))
                , isKm ? get().getFragment().getString(R.string.ble_unit_type_o2) : get().getFragment().getString(R.string.ble_unit_type_12)
                , get().getFragment().getString(R.string.ble_num_type_o2)
                , R.drawable.qixingzongshijian_bg);

        CarBleBean allCalories = new CarBleBean(String.valueOf(calorie)
                , get().getFragment().getString(R.string.ble_unit_type_o3)
                , get().getFragment().getString(R.string.ble_num_type_o3)
                , R.drawable.zongkaluli_bg);

        CarBleBean maximumSpeed = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11, DataUtils.getMileage(maxSpeed, isKm))
                , isKm ? get().getFragment().getString(R.string.ble_unit_type_o4) : get().getFragment().getString(R.string.ble_unit_type_13)
                , get().getFragment().getString(R.string.ble_num_type_o4)
                , R.drawable.zuidasudu_bg);

        CarBleBean velocityAverage = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11, DataUtils.getMileage(avgSpeed, isKm))
                , isKm ? get().getFragment().getString(R.string.ble_unit_type_o4) : get().getFragment().getString(R.string.ble_unit_type_13)
                , get().getFragment().getString(R.string.ble_num_type_o5)
                , R.drawable.pingjunsudu_bg);

        // Emissions are derived from the mileage converted by the single-argument getMileage,
        // independent of isKm.
        CarBleBean totalEmissions = new CarBleBean(get().getFragment().getString(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(DataUtils.getMileage(mileage)))
                , get().getFragment().getString(R.string.ble_unit_type_o5)
                , get().getFragment().getString(R.string.ble_num_type_o6)
                , R.drawable.zongtanpaifangliang_bg);


        // List order differs from construction order: mileage, time, calories, emissions, average
        // speed, then maximum speed; the view receives them in this order.
        carBleBeanList.add(allMileage);
        carBleBeanList.add(sportsTime);
        carBleBeanList.add(allCalories);
        carBleBeanList.add(totalEmissions);
        carBleBeanList.add(velocityAverage);
        carBleBeanList.add(maximumSpeed);
        // Without a link the cards are only returned; nothing is cached or uploaded.
        if (!get().isConnect()) {
            return carBleBeanList;
        }

        // With a link and a logged-in user the totals are cached per bike, using the formatted
        // average-speed and emission card names as their values.
        if (Global.getUserData() != null) {
            BikeRealTimeBody bikeRealTimeBody = new BikeRealTimeBody(Global.getUserData().id,
                    get().bikeId(),
                    String.valueOf(allTime),
                    String.valueOf(mileage),
                    String.valueOf(calorie),
                    String.valueOf(maxSpeed),
                    velocityAverage.name,
                    totalEmissions.name);

            Hawk.put(Global.getBikeRealTime(get().bikeId()), bikeRealTimeBody);

            // Only the first card build that reaches this point uploads; later builds just
            // overwrite the cache until an upload error clears the flag or a disconnect uploads
            // again.
            if (!is_first_bike_real_time) {
                is_first_bike_real_time = true;
                bike_real_time();
            }
        }

        return carBleBeanList;
    }

    /**
     * Reports an exception string for the current bike; the result and any error are ignored.
     */
    public void bike_exception(String value) {
        BikeExceptionBody body = new BikeExceptionBody(get().bikeId(), value);
        mApi.getReq().bike_exception(body)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    public void msg_hot() {
        mApi.getReq().msg_hot()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
                    @Override
                    public void onNext(MsgHotBean msgHotBean) {
                        // A non-null response is forwarded on RxBus as a MsgHotEvent.
                        if (msgHotBean != null) {
                            MsgHotEvent msgHotEvent = new MsgHotEvent();
                            msgHotEvent.msgHotBean = msgHotBean;
                            RxBus.send(msgHotEvent);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    public void bike_code() {
        // Needs a parsed packet, because the query uses ble_08 from the last analysis; before any
        // packet arrives the call does nothing.
        if (bleAnalyseBean == null) {
            return;
        }
        String modelId = get().modelId();
        mApi.getReq()
                .bike_code(bleAnalyseBean.ble_08, modelId)
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeCodeBean>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(BikeCodeBean bikeCodeBean) {
                        ErrorDialog errorDialog = new ErrorDialog(get().getFragment().getActivity())
                                .setTitle(get().getFragment().getString(R.string.error_ble_01, bikeCodeBean.code))
                                .setSolution(bikeCodeBean.solve);
                        // The description is chosen by the app language: desc for Chinese, descEn
                        // otherwise.
                        if (LanguageUtils.isZh()) {
                            errorDialog.setDescribe(bikeCodeBean.desc);
                        } else {
                            errorDialog.setDescribe(bikeCodeBean.descEn);
                        }
                        errorDialog.show();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    /**
     * Queries the remaining days and tells the view to navigate with true only when more than zero
     * days are left.
     */
    public void svs_tights_query() {
        mApi.getReq().svs_tights_query()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<TightsQueryBean>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(TightsQueryBean tightsQueryBean) {
                        Log.e("TAG", "onNext: " + tightsQueryBean);
                        get().navQuery(tightsQueryBean.residueDay > 0);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
