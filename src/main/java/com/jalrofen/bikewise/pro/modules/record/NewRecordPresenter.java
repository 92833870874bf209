/*
 * Fetches today's ride record summary for the signed-in user and passes it to the view. It
 * refetches when Bluetooth events suggest the figures or the units have changed. bike_record is
 * the one entry point: the fragment, the connection callback and incoming characteristic data all
 * call it. Network results reach the view on the main thread, through bike_record or
 * bike_record_fail.
 */
package com.jalrofen.bikewise.pro.modules.record;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.ble.BleStateChangeListener;
import com.jalrofen.bikewise.pro.ble.BleWriteNotifyListener;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRecordBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeRecordBody;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

public class NewRecordPresenter extends BasePresenter<NewRecordView> implements BleWriteNotifyListener, BleStateChangeListener {


    /**
     * Created on the first characteristic change and reused for every later frame.
     */
    private BleAnalyseBean bleAnalyseBean;

    @Inject
    public NewRecordPresenter() {
    }

    /**
     * Without a user id, no request is sent and the view is told of failure at once, so it shows
     * zeros. Otherwise the request carries today's date and the id. Binding to the fragment's
     * lifecycle drops the result if the fragment goes away first, and the switch to the main
     * thread lets the view callbacks touch widgets.
     */
    public void bike_record() {
        String uid = getUserId();
        if (TextUtils.isEmpty(uid)) {
            get().bike_record_fail();
            return;
        }
        mApi.getReq()
                .bike_record(new BikeRecordBody(CalendarUtil.formatYearMonthDay(new Date(System.currentTimeMillis())), uid))
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRecordBean>() {
                    @Override
                    public void onNext(BikeRecordBean bean) {
                        // A null body leaves the screen as it was.
                        if (bean != null) {
                            NewRecordPresenter.this.get().bike_record(bean);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        NewRecordPresenter.this.get().bike_record_fail();
                    }
                });
    }

    /**
     * Needs both a stored login bean with a non-empty token and global user data. The id comes
     * from the user data, and an empty string means no user is signed in.
     */
    private String getUserId() {
        UserBean loginBean = Hawk.get("ACTION_KEY_LOGIN_USER");
        UserData userData = Global.getUserData();
        if (loginBean != null && !TextUtils.isEmpty(loginBean.token) && userData != null) {
            return userData.id;
        } else {
            return "";
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Unregisters before the base cleanup, so BleApiClient stops calling into a presenter
        // whose view is going away.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }

    @Override
    public void onCharacteristicChanged(final byte[] result) {
        if (this.bleAnalyseBean == null) {
            this.bleAnalyseBean = new BleAnalyseBean();
        }
        // Frames the analyser rejects are ignored.
        if (!bleAnalyseBean.resolvingBleData(result, this.bleAnalyseBean)) {
            return;
        }
        // Frames whose second byte is 51 and fourth byte is 4 always refetch. Frames whose second
        // byte is 0x38 refetch only when the unit in ble31 differs from the unit the screen shows.
        if (result[1] == 51 && result[3] == 4) {
            bike_record();
        } else if (result[1] == 0x38) {
            if (bleAnalyseBean.ble31.isKm() != get().isKm()) {
                bike_record();
            }
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int type) {

    }


    @Override
    public void onStartConnect(boolean isConnecting) {

    }

    @Override
    public void onConnectFail(boolean isTimeout, BleDevice bleDevice) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // Refetches whenever a device connects.
        bike_record();
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {

    }
}
