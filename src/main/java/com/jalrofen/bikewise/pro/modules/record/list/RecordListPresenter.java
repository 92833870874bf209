/*
 * Fetches the logged-in user's ride records for the view's year and month, sums their distance and
 * reports the list and total back to the view. It also deletes a record on request. It listens to
 * the Bluetooth client, reloading the list when a device connects or when particular notification
 * frames arrive. The activity registers it with BleApiClient, and it unregisters itself in
 * onDestroy.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.BleStateChangeListener;
import com.jalrofen.bikewise.pro.ble.BleWriteNotifyListener;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackNotBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordListPresenter extends BasePresenter<RecordListView> implements BleWriteNotifyListener, BleStateChangeListener {
    @Inject
    public RecordListPresenter() {
    }

    /**
     * Created on the first notification and reused for every later one, so it is passed both as
     * the parser and as the parse target.
     */
    private BleAnalyseBean bleAnalyseBean;

    public void bike_track_not() {
        String id = getUserId();
        // Without a logged-in user no request is made; the view gets an empty list and a zero
        // total, which shows its empty layout.
        if (TextUtils.isEmpty(id)) {
            get().bike_track_not_success(new ArrayList<>(), 0);
            return;
        }
        String month = String.valueOf(get().getMonth());
        // Joins the year and the 1-based month with a dash, padding single-digit months, so month
        // 3 becomes "03" while month 11 stays "11".
        String time = get().getYear() + "-" + (month.length() == 1 ? "0" + month : month);
        // The stream is tied to the activity's lifecycle and its results are observed on the
        // Android main thread, where the view callbacks update widgets.
        mApi.getReq().bike_track_not(id, time)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackNotBean>>() {
                    @Override
                    public void onNext(@NonNull List<BikeTrackNotBean> data) {
                        double allKm = 0;
                        boolean isKm = Global.isKm();
                        for (int i = 0; i < data.size(); i++) {
                            // Each mileage is converted with the km flag, then rounded to one
                            // decimal half-up before being added; for example 1.25 and 2.04 become
                            // 1.3 and 2.0 for a total of 3.3.
                            BigDecimal km = BigDecimal.valueOf(DataUtils.getMileage(data.get(i).getMileage(), isKm)).setScale(1, BigDecimal.ROUND_HALF_UP);
                            allKm += km.floatValue();
                        }
                        get().bike_track_not_success(data, allKm);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String errorMessage) {
                        get().bike_track_not_fail();
                    }
                });
    }

    /**
     * Same flow as bike_track_not but against the track endpoint and with the track callbacks.
     */
    public void bike_track() {
        String id = getUserId();
        if (TextUtils.isEmpty(id)) {
            get().bike_track_success(new ArrayList<>(), 0);
            return;
        }
        String month = String.valueOf(get().getMonth());
        String time = get().getYear() + "-" + (month.length() == 1 ? "0" + month : month);
        mApi.getReq().bike_track(id, time)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackBean>>() {
                    @Override
                    public void onNext(@NonNull List<BikeTrackBean> data) {
                        double allKm = 0;
                        boolean isKm = Global.isKm();
                        for (int i = 0; i < data.size(); i++) {
                            // Km mode uses the raw mileage; otherwise the value is passed through
                            // DataUtils.getMph first. Either way it is rounded to one decimal
                            // before summing.
                            BigDecimal km = BigDecimal.valueOf(isKm ? data.get(i).getMileage() : DataUtils.getMph((float) data.get(i).getMileage())).setScale(1, BigDecimal.ROUND_HALF_UP);
                            allKm += km.floatValue();
                        }
                        get().bike_track_success(data, allKm);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String errorMessage) {
                        get().bike_track_fail();
                    }
                });
    }

    /**
     * Chooses the not-track delete when not is true and the track delete otherwise; the id is a
     * date or a record id to match. A LoadingDialog is handed to the subscriber.
     */
    public void del(boolean not, String id) {
        Flowable<String> observable;
        if (not) {
            observable = mApi.getReq().del_bike_track_not(id);
        } else {
            observable = mApi.getReq().del_bike_track_id(id);
        }
        observable
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(@NonNull String data) {
                        get().del_success();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String errorMessage) {
                    }
                });
    }

    /**
     * Returns the current user's id only when a login user is stored in Hawk with a non-empty
     * token and Global has user data; otherwise it returns an empty string, which the callers
     * treat as no user.
     */
    private String getUserId() {
        UserBean login_user = Hawk.get("ACTION_KEY_LOGIN_USER");
        UserData userData = Global.getUserData();
        if (login_user == null || TextUtils.isEmpty(login_user.token) || userData == null) {
            return "";
        }
        return userData.id;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removes the two listeners the activity added in setListener before the base class tears
        // down.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        // Frames that resolvingBleData rejects are ignored; only accepted frames are checked for
        // the command values below.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) return;
        // A reload follows when byte 1 is 0x33 and byte 3 is 0x04, or when byte 1 is 0x38; other
        // accepted frames are ignored.
        if (data[1] == 0x33 && data[3] == 0x04) {
            get().request();
        } else if (data[1] == 0x38) {
            get().request();
        }
    }

    @Override
    public void onStartConnect(boolean isConnecting) {
        get().request();
    }

    @Override
    public void onConnectFail(boolean isTimeout, BleDevice bleDevice) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        get().request();
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {

    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException e, int type) {

    }
}
