/*
 * Shows the user's bikes in a banner and the selected bike's Bluetooth readings in a two-column
 * grid, with indicators for the link, the head lamp and faults. The injected CarPresenter does the
 * network and BLE work and calls back through the CarView methods here, while this fragment
 * answers its questions about the selected bike. Input also arrives through bus events bound to
 * the lifecycle and through an EventBus subscription. selPosition is the shared state: it indexes
 * carDeviceAdapter's data, and the clicks, queries and callbacks that read the current bike read
 * it at that index. carDeviceAdapter is created in initView and used by setListener and
 * processLogic, so those must run after it.
 */
package com.jalrofen.bikewise.pro.modules.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.base.common.widget.MarginDecoration;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.EventMessage;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.help.HelpActivity;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingActivity;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptActivity;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServiceActivity;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.dialog.IsOpenNavServiceDialog;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.send.BikeInfoEvent;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.jalrofen.bikewise.pro.send.MsgHotEvent;
import com.jalrofen.bikewise.pro.send.UploadBleEvent;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends BaseFragment<CarView> implements CarView {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.ble_recycler_view)
    RecyclerView mBleRecyclerView;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.ble_status)
    AppCompatCheckedTextView mBleStatus;
    @BindView(R.id.ble_status_tv)
    TextView mBleStatusTv;
    @BindView(R.id.error_tv)
    ImageButton mErrorTv;
    @BindView(R.id.newDot)
    View mNewDot;
    @BindView(R.id.headLamp)
    AppCompatCheckedTextView mHeadLamp;
    @BindView(R.id.headLampTv)
    TextView mHeadLampTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.carName)
    MarqueeTextView mCarName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.seizeSeat)
    RelativeLayout mSeizeSeat;

    /**
     * Banner adapter holding the user's bikes. Its data list is what selPosition indexes into.
     */
    private ImageCarAdapter carDeviceAdapter;
    @Inject
    CarPresenter presenter;

    /**
     * Grid of the selected bike's readings. set_car_ble replaces its rows wholesale.
     */
    private CarBleAdapter carAdapter;

    @Override
    protected BasePresenter<CarView> createPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(mTitleBar);
        carDeviceAdapter = new ImageCarAdapter(new ArrayList<>(), getActivity());
        carDeviceAdapter.setPresenter(presenter);
        banner.setAdapter(carDeviceAdapter);
        banner.setBannerGalleryEffect(13, 8);
        // Built once and reused by navQuery. Its confirm action opens OpenNavServiceingActivity
        // with request code 1, and that result also reaches onActivityResult.
        isOpenNavServiceDialog = new IsOpenNavServiceDialog(getActivity());
        isOpenNavServiceDialog.setOnOpenNavServiceListener(new IsOpenNavServiceDialog.OnOpenNavServiceListener() {
            @Override
            public void OnOpenNavService() {
                ActivityUtils.startActivityForResult(new Bundle(), getActivity(), OpenNavServiceingActivity.class, 1);
            }
        });
        // Pairs with the unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    IsOpenNavServiceDialog isOpenNavServiceDialog;

    @Override
    protected void setListener() {

        // Opens settings for the bike currently shown. With no bikes loaded, the tap is ignored.
        setOnClick(R.id.setting, v -> {
            if (carDeviceAdapter.getData().size() <= 0) return;
            if (carDeviceAdapter.getData().size() > 0) {
                CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
                Bundle bundle = new Bundle();
                bundle.putParcelable("carDeviceBean", carDeviceBean);
                ActivityUtils.startActivity(bundle, BleSetActivity.class);
            }
        });
        // A value of 0 or 1 in is_request_bike_user_list reloads the bike list.
        // isStopBleDisposable moves the banner back to the first bike, shows Bluetooth as off
        // (which also hides the fault icon) and calls presenter.stopBleDisposable.
        toObservableAndBindToLifecycle(LoginEvent.class, o -> {
            // 登陆完刷新车辆接口
            if (o.is_request_bike_user_list == 0 || o.is_request_bike_user_list == 1) {
                presenter.request();
            }
            if (o.isStopBleDisposable) {
                if (carDeviceAdapter != null && carDeviceAdapter.getData().size() > 0) {
                    banner.setCurrentItem(0);
                }
                ble_status(false);
                presenter.stopBleDisposable();
            }
        });
        // The red dot shows only while the bike message count is above zero.
        toObservableAndBindToLifecycle(MsgHotEvent.class, o -> {
            if (o.msgHotBean.getBikeNum() > 0) {
                mNewDot.setVisibility(View.VISIBLE);
            } else {
                mNewDot.setVisibility(View.GONE);
            }
        });
        // Renames the selected bike in place in the adapter's data. It expects at least one bike
        // to be loaded, because selPosition is read here without a size check.
        toObservableAndBindToLifecycle(BikeInfoEvent.class, o -> {
            CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
            carDeviceBean.carName = o.carName;
            mCarName.setText(carDeviceBean.carName);
        });

        // onVisibleToUser resets this flag to false each time the fragment is shown again.
        toObservableAndBindToLifecycle(UploadBleEvent.class, o -> {
            presenter.setUploadBle(o.isUpload);
        });

        setOnClick(R.id.home_news, v -> ActivityUtils.startActivity(PromptActivity.class));
        // The help screen receives the selected bike's customerId. Nothing happens when no bikes
        // are loaded.
        setOnClick(R.id.btn_home_course_selector, v -> {
            if (carDeviceAdapter.getData().size() <= 0) return;
            CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
            Bundle bundle = new Bundle();
            bundle.putString("customerId", carDeviceBean.customerId);
            ActivityUtils.startActivity(bundle, HelpActivity.class);
        });
        setOnClick(R.id.ib_fm_navi, v -> presenter.svs_tights_query());

        // Sends 0 when the lamp currently shows as on and 1 when it shows as off. The checked
        // state itself changes only when set_car_ble reports the lamp state.
        setOnClick(R.id.headLampLayout, v -> {
            presenter.send_CMD_BLE_32(mHeadLamp.isChecked() ? 0 : 1);
        });

        setOnClick(mErrorTv, v -> {
            presenter.bike_code();
        });
        // finishRefresh(5000) closes the spinner after 5000 ms whatever the outcome. The BLE 37
        // query is sent only when the selected bike is connected.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // 刷新完成
            mRefresh.finishRefresh(5000);
            if (isConnect()) {
                presenter.send_CMD_BLE_37();
            }
        });

        // Uses the tapped banner position rather than selPosition, so the about screen opens for
        // whichever bike was tapped.
        carDeviceAdapter.setOnBannerListener((data, position) -> {
            CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("carDeviceBean", carDeviceBean);
            ActivityUtils.startActivity(bundle, AboutCarActivity.class);
        });

        // Each swipe makes the new page's bike the selection and connects to it, through
        // onChangePageSelected with isFirst false.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onChangePageSelected(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Index of the bike in focus within carDeviceAdapter's data. Page swipes change it, and it is
     * set back to 0 after a new list is shown.
     */
    private int selPosition = 0;

    /**
     * Makes position the selection and shows its name. With isFirst true only the UI changes; with
     * false it also connects to the bike's BLE MAC and calls bike_real_time_bikeId. An empty list
     * returns before selPosition is touched.
     */
    private void onChangePageSelected(int position, boolean isFirst) {
        if (carDeviceAdapter.getData().size() == 0) return;
        selPosition = position;
        CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(position);
        mCarName.setText(carDeviceBean.getCarName());
        if (!isFirst) {
            presenter.connectToMac(carDeviceBean.getBleMac(), true);
            presenter.bike_real_time_bikeId();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including request code 1 from the nav dialog, is also passed to
        // BleApiClient.
        BleApiClient.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseActivity<CarView> getBaseActivity() {
        return null;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    private void setHeadLampText(boolean isChecked) {
        mHeadLampTv.setText(getString(isChecked ? R.string.on : R.string.off));
        mHeadLampTv.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.main_color_3A9CF5 : R.color.main_color_50525E));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts with the lamp off and a grid built by presenter.getCarBleBean from all-zero
        // values, which stays until set_car_ble supplies rows.
        mHeadLamp.setChecked(false);
        carAdapter = new CarBleAdapter(presenter.getCarBleBean(true, 0f, 0f, 0L, 0, 0));
        setHeadLampText(mHeadLamp.isChecked());
        //Grid布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mBleRecyclerView.setLayoutManager(gridLayoutManager);
        mBleRecyclerView.setAdapter(carAdapter);
        mBleRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(9f), SizeUtils.dp2px(16f)));
        // The presenter is initialised before the first requests go out.
        presenter.init();
        presenter.request();
        presenter.bike_real_time();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_car;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    /**
     * Runs each time the fragment becomes visible. It refreshes the message count, and only if the
     * selected bike is connected it marks the presenter visible and sends the BLE 37 query. The
     * upload flag is cleared and the nickname reloaded every time.
     */
    @Override
    protected void onVisibleToUser() {
        presenter.msg_hot();
        if (isConnect()) {
            presenter.setVisibleToUser(true);
            presenter.send_CMD_BLE_37();
        }
        presenter.setUploadBle(false);
        initNickName();
    }

    private void initNickName() {
        UserData userData = Global.getUserData();
        if (userData != null) {
            mNickName.setText(userData.nickName);
        }
    }

    /**
     * Only the visible flag is cleared here, and the BLE connection is left as it is.
     */
    @Override
    protected void onInvisibleToUser() {
        presenter.setVisibleToUser(false);
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    public void bike_user_list_success(List<CarDeviceBean> data) {
        if (data == null) return;
        if (data.size() == 0) return;
        List<CarDeviceBean> list = new ArrayList<>();
        String bikeId = Global.getBikeId();
        if (!TextUtils.isEmpty(bikeId)) {
            for (int i = 0; i < data.size(); i++) {
                // 换到位置1
                if (data.get(i).id.equals(bikeId)) {
                    list.add(0, data.get(i));
                } else {
                    list.add(data.get(i));
                }
            }
        } else {
            list.addAll(data);
        }
        // 删除停止连接关键字
        Hawk.delete("ACTION_KEY_STOP_BIKE");
        carDeviceAdapter.updateData(list);
        // mSeizeSeat is null after the views are unbound. In that case the adapter still gets the
        // list, but the placeholder and selection are not touched. Otherwise the selection moves
        // to index 0 without connecting.
        if (mSeizeSeat != null) {
            // 隐藏占座布局
            mSeizeSeat.setVisibility(View.GONE);
            onChangePageSelected(0, true);
        }
    }


    @Override
    public void user_success(UserData item) {
        mNickName.setText(item.nickName);
    }

    @Override
    public void ble_status(boolean isOn) {
        // Returns early when the state is unchanged. Turning off also hides the fault icon, which
        // reply_ble may show again.
        if (isOn == mBleStatus.isChecked()) return;
        mBleStatus.setChecked(isOn);
        if (isOn) {
            mBleStatusTv.setText(getString(R.string.pic_home_bluetooth_n));
            mBleStatusTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_3A9CF5));
            mCarName.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_FFFFFF));
        } else {
            mBleStatusTv.setText(getString(R.string.pic_home_bluetooth_p));
            mBleStatusTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_B3B4B9));
            mCarName.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_B0B1B6));
            mErrorTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void reply_ble(BleAnalyseBean item) {
        // An empty ble_08, or 0000 in any letter case, hides the fault icon. Any other value is
        // passed to bike_exception and the icon is shown.
        if (TextUtils.isEmpty(item.ble_08) || item.ble_08.equalsIgnoreCase("0000")) {
            mErrorTv.setVisibility(View.GONE);
        } else {
            presenter.bike_exception(item.ble_08);
            mErrorTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void set_car_ble(List<CarBleBean> data, BleAnalyseBean.Ble31 ble31) {
        mHeadLamp.setChecked(ble31.getHeadLamp());
        setHeadLampText(mHeadLamp.isChecked());
        carDeviceAdapter.notifyBattery(selPosition, ble31.battery, ble31.lockCarStatus);
        if (data != null) {
            carAdapter.setList(data);
        }
    }

    @Override
    public void navQuery(boolean isOpenNavService) {
        if (!isOpenNavService) {
            isOpenNavServiceDialog.show();
        } else {
            ActivityUtils.startActivity(RenewNavServiceActivity.class);
        }
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mRefresh;
    }

    @Override
    public boolean isConnect() {
        List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0) return false;
        CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
        String mac = carDeviceBean.getBleMac();
        if (!TextUtils.isEmpty(mac) && list != null)
            for (BleDevice itemDev : list) {
                if (itemDev != null && itemDev.getMac().equals(mac)) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Returns null when no bikes are loaded.
     */
    public CarDeviceBean getSelCarDeviceBean() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0) return null;
        return carDeviceAdapter.getData().get(selPosition);
    }

    @Override
    public String bikeId() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0)
            return "";
        Hawk.put("ACTION_KEY_BIKE_ID", carDeviceAdapter.getData().get(selPosition).id);
        Hawk.put("ACTION_KEY_BIKE_MAC", carDeviceAdapter.getData().get(selPosition).getBleMac());
        return carDeviceAdapter.getData().get(selPosition).id;
    }

    @Override
    public String bikeMac() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0)
            return "";
        Hawk.put("ACTION_KEY_BIKE_ID", carDeviceAdapter.getData().get(selPosition).id);
        Hawk.put("ACTION_KEY_BIKE_MAC", carDeviceAdapter.getData().get(selPosition).getBleMac());
        return carDeviceAdapter.getData().get(selPosition).getBleMac();
    }

    @Override
    public String modelId() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0)
            return null;
        return carDeviceAdapter.getData().get(selPosition).modelId;
    }

    @Override
    public CarDeviceBean.BleUUID getBleUUID() {
        if (carDeviceAdapter != null && carDeviceAdapter.getData().size() != 0)
            return carDeviceAdapter.getData().get(selPosition).getBleUUID();
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.getCode().equals("msg_update_car")) {
            onChangePageSelected(0, false);
            LogUtils.e("收到消息了");
        }
    }
}
