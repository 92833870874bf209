/*
 * Lists nearby Bluetooth devices that match known bike models and lets the user start binding one.
 * initView turns Bluetooth on if it is off. processLogic builds the list, registers a receiver for
 * Bluetooth state changes and asks the presenter for the model list. The presenter scans as soon
 * as the models arrive if Bluetooth was already on; otherwise the receiver starts the scan when
 * the adapter reports STATE_ON. Each match comes back through bikeModelBeanSuccess as a new row.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.base.common.widget.MarginDecoration;
import com.jalrofen.bikewise.pro.ble.BleApiClient;

import javax.inject.Inject;

public class BleSearchActivity extends BaseActivity<BleSearchView> implements BleSearchView {

    @Inject
    BleSearchPresenter mPresenter;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BleSearchAdapter bleSearchAdapter;


    @Override
    protected BasePresenter<BleSearchView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar is taken from this screen's layout, and setListener reads mTitleBar, so it
        // depends on this assignment having already run.
        mTitleBar = findViewById(R.id.titleBar);
        setTitleView(mTitleBar);
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }
    }

    @Override
    protected void setListener() {
        setOnClick(mTitleBar.getLeftCtv(), (Object o) -> this.onClickLeftCtv());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the toast only when request REQUEST_ENABLE_BT comes back with a result other than
        // RESULT_OK; all other requests are ignored.
        if (resultCode != Activity.RESULT_OK && requestCode == BleApiClient.REQUEST_ENABLE_BT) {
            ToastUtils.showLong(R.string.error_18);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        bleSearchAdapter = new BleSearchAdapter();
        mRecyclerView.setAdapter(bleSearchAdapter);
        mRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(7), 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registered here and unregistered in onDestroy. Because this runs on the main thread
        // before bike_model_list, no broadcast can reach the receiver before the presenter has
        // created its MAC map.
        registerReceiver(mStatusReceive, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mPresenter.bike_model_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mStatusReceive);
    }

    /**
     * Reacts only to ACTION_STATE_CHANGED. A missing EXTRA_STATE reads as 0, which is not
     * STATE_ON, so it is ignored.
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_ON) {
                    // Covers the case where Bluetooth was off when the models were requested, so
                    // the presenter did not scan on its own.
                    mPresenter.startScan();
                }
            }
        }
    };

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }


    @Override
    public void bikeModelBeanSuccess(BleSearchBean bean) {
        // Appends one row per match; a device whose code matches several models gets several rows.
        bleSearchAdapter.addData(bean);
    }

    @Override
    public BaseActivity<BleSearchView> getBaseActivity() {
        return this;
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ble_search;
    }
}
