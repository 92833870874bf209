/*
 * Shows a car's details as a list of key/value rows and lets the user start a firmware update for
 * it. initView takes the car from the intent, builds the adapter and prepares the presenter.
 * setListener wires the update button and registers the presenter for BLE notifications and
 * connection changes. processLogic fills the rows and, when this car is connected, asks the meter
 * for its version. The presenter answers through the AboutCarView methods, and CMD_BLE_05_success
 * rewrites the version row in place.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.network.parameter.bean.AboutBikeBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AboutCarActivity extends BaseActivity<AboutCarView> implements AboutCarView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private AboutCarAdapter aboutCarAdapter;
    /**
     * Comes from the "carDeviceBean" intent extra and is null when that extra is absent, in which
     * case the update click and processLogic return early.
     */
    private CarDeviceBean carDeviceBean;
    @Inject
    AboutCarPresenter mPresenter;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_about_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.about_car));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        aboutCarAdapter = new AboutCarAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(aboutCarAdapter);
        // Creates the presenter's packet parser and confirmation dialog, which the BLE callbacks
        // and sys_version rely on, so it has to run before any notification is handled.
        mPresenter.init();
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.update_firmware, view -> {
            if (null == carDeviceBean) {
                return;
            }
            if (!isConnectBle()) {
                ToastUtils.showLong(getString(R.string.error_15));
                return;
            }
            mPresenter.sys_version();
        });
        // Both registrations are removed again in the presenter's onDestroy.
        BleApiClient.getInstance().addBleWriteNotifyListener(mPresenter);
        BleApiClient.getInstance().addBleStateChangeListener(mPresenter);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (null == carDeviceBean) {
            return;
        }
        // The language choice decides, per row, whether the cn or the en key/value pair is shown.
        boolean isZhText = LanguageUtils.isZhText();
        List<AboutBikeBean> aboutBikeBeans = new ArrayList<>();
        List<CarDeviceBean.ModelInfo> modelInfoList = carDeviceBean.modelInfoList;
        if (modelInfoList != null && modelInfoList.size() > 0) {
            for (int i = 0; i < modelInfoList.size(); i++) {
                aboutBikeBeans.add(isZhText ?
                        new AboutBikeBean(modelInfoList.get(i).cnKey, modelInfoList.get(i).cnValue) :
                        new AboutBikeBean(modelInfoList.get(i).enKey, modelInfoList.get(i).enValue));
            }
        }
        // The version row is always appended last, and CMD_BLE_05_success depends on that
        // position. It reads the cached value under the per-car key, or an empty string if no
        // version has been stored yet.
        aboutBikeBeans.add(new AboutBikeBean(getString(R.string.about_car_03),
                Hawk.get(getActionKeyBleSoftVersion(), "")));

        aboutCarAdapter.setList(aboutBikeBeans);
        if (isConnectBle()) {
            // The 0x05 reply comes back through the presenter's onCharacteristicChanged, which
            // caches it and calls CMD_BLE_05_success.
            mPresenter.send_CMD_BLE_04();
        }
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<AboutCarView> createPresenter() {
        return mPresenter;
    }

    @Override
    public boolean isConnectBle() {
        // Returns true only when a connected device's MAC equals this car's MAC. It returns false
        // for an empty car MAC or a null device list, and null entries in the list are skipped.
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        if (TextUtils.isEmpty(carDeviceBean.getBleMac()) || null == allConnectedDevice) {
            return false;
        }
        for (BleDevice bleDevice : allConnectedDevice) {
            if (null == bleDevice) {
                continue;
            }
            if (bleDevice.getMac().equals(carDeviceBean.getBleMac())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BaseActivity<AboutCarView> getBaseActivity() {
        return this;
    }

    @Override
    public void CMD_BLE_05_success(String versionName) {
        // Takes the last adapter item, which is the version row appended in processLogic, sets its
        // title to the reported version and redraws the whole list.
        AboutBikeBean aboutBikeBean = aboutCarAdapter.getData().get(aboutCarAdapter.getData().size() - 1);
        aboutBikeBean.title = versionName;

        aboutCarAdapter.notifyDataSetChanged();
    }

    @Override
    public String getActionKeyBleSoftVersion() {
        // Builds a key that is unique per car, for example id 12 gives
        // "12_ACTION_KEY_BLE_SOFT_VERSION". The presenter writes to this same key after a 0x05
        // reply and after a successful update.
        return carDeviceBean.getId() + "_ACTION_KEY_BLE_SOFT_VERSION";
    }
}
