/*
 * Shows and edits one bike's Bluetooth settings: auto-off time, backlight, units, power gear,
 * speed limit, start mode, cruise, self-check and battery info. The bike comes from the intent's
 * CarDeviceBean. Controls are first filled from settings cached in Hawk under the car id, or from
 * defaults when nothing is cached. The presenter then supplies fresh device data through reply_ble
 * and the model configuration through modelConfSuccess, which decides which sections appear and is
 * cached in a local database. Editing controls are enabled only while the bike's MAC is among
 * connected BLE devices, and onDestroy writes the last device reply back to Hawk.
 */
package com.jalrofen.bikewise.pro.modules.car.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.ErrorCallback;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.greendao.CommonDaoUtils;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.base.common.widget.JMSwitchButton;
import com.jalrofen.bikewise.pro.base.common.widget.seekbar.JMSeekBar;
import com.jalrofen.bikewise.pro.base.common.widget.seekbar.OnSeekBarChangedListener;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;
import com.jalrofen.bikewise.pro.modules.dialog.SelfCheckingSuccessDialog;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ModelConfBean;
import com.jalrofen.bikewise.pro.send.BikeInfoEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the view for BleSetPresenter and also listens to both seek bars and both radio groups
 * itself.
 */
public class BleSetActivity extends BaseActivity<BleSetView> implements BleSetView, OnSeekBarChangedListener, RadioGroup.OnCheckedChangeListener {
    @Inject
    BleSetPresenter mPresenter;
    @BindView(R.id.light)
    JMSeekBar mLight;
    @BindView(R.id.auto_off_seekBar)
    JMSeekBar mAutoOffSeekBar;
    @BindView(R.id.unit_radio_group)
    RadioGroup mUnitRadioGroup;
    @BindView(R.id.km)
    RadioButton mKm;
    @BindView(R.id.miles)
    RadioButton mMiles;
    @BindView(R.id.powerGear)
    TextView mPowerGear;
    @BindView(R.id.add_gear)
    ImageView mAddGear;
    @BindView(R.id.cut_gear)
    ImageView mCutGear;
    @BindView(R.id.star_tover_group)
    RadioGroup mStarToverGroup;
    @BindView(R.id.star_tover_zero)
    RadioButton mStarToverZero;
    @BindView(R.id.star_tover_not_zero)
    RadioButton mStarToverNotZero;
    @BindView(R.id.cruiseSwitch)
    JMSwitchButton mCruiseSwitch;
    @BindView(R.id.self_checking)
    LinearLayout mSelfChecking;
    @BindView(R.id.rate_limiting)
    TextView mRateLimiting;
    @BindView(R.id.add_speed)
    ImageView mAddSpeed;
    @BindView(R.id.cut_speed)
    ImageView mCutSpeed;
    @BindView(R.id.autoOffLayout)
    LinearLayout mAutoOffLayout;
    @BindView(R.id.lightLayout)
    LinearLayout mLightLayout;
    @BindView(R.id.unitLayout)
    LinearLayout mUnitLayout;
    @BindView(R.id.cruiseLayout)
    LinearLayout mCruiseLayout;
    @BindView(R.id.gearLayout)
    LinearLayout mGearLayout;
    @BindView(R.id.starToverLayout)
    LinearLayout mStarToverLayout;
    @BindView(R.id.pedalLayout)
    LinearLayout mPedalLayout;
    @BindView(R.id.rateLimitingLayout)
    LinearLayout mRateLimitingLayout;
    @BindView(R.id.carNickName)
    TextView mCarNickName;
    @BindView(R.id.batteryLayout)
    LinearLayout mBatteryLayout;
    @BindView(R.id.batteryOrder)
    TextView mBatteryOrder;
    @BindView(R.id.batteryLoss)
    TextView mBatteryLoss;
    @BindView(R.id.batteryCharge)
    TextView mBatteryCharge;


    /**
     * Last settings the device sent through reply_ble; it stays null until the first reply, and
     * onDestroy saves it only when it is set.
     */
    private BleAnalyseBean.Ble31 bleSetBean;
    /**
     * Set only in processLogic when Hawk has nothing cached; it makes modelConfSuccess show the
     * configuration's default gear instead of a device-reported one.
     */
    private boolean isUseDefault;//是否使用默认设置，默认离线可use

    //电脑档位 -> 显示档位
    private HashMap<Integer, String> gearList;
    /**
     * Taken from the intent; the click handlers, processLogic and the nickname event dereference
     * it directly, so the intent must carry it.
     */
    private CarDeviceBean carDeviceBean;

    /**
     * Both stay empty if the intent has no bean; an empty MAC makes isConnect return false.
     */
    private String mac = "";
    private String carId = "";

    /**
     * Registered as a BLE write/notify listener in initView and unregistered in onDestroy.
     */
    private SelfCheckingSuccessDialog selfCheckingDialog;
    private PromptDialog promptDialog;

    /**
     * Non-null only while a long-press count is running; the touch listener uses this to decide
     * whether a release should send a value.
     */
    private Disposable numAddDisposable;
    /**
     * Working value during a long press, shown on screen but not stored in the tag until the
     * device replies.
     */
    private int rateLimitingNum;

    /**
     * Assigned in processLogic, which must happen before initLocalModelConfBean runs.
     */
    private CommonDaoUtils<LocalModelConfBean, Long> commonDaoUtils;

    @Override
    protected BasePresenter<BleSetView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ble_set;
    }

    /**
     * Reads the bike from the intent and builds both dialogs before setListener wires them to
     * clicks.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.set));
        setTitleBarDividerViewVisibility(View.VISIBLE);
        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        if (carDeviceBean != null) {
            mac = carDeviceBean.getBleMac();
            carId = carDeviceBean.id;
            mCarNickName.setText(carDeviceBean.carName);
        }

        gearList = new HashMap<>();

        // Confirming the unbind prompt passes the car id to the presenter; cancelling does
        // nothing.
        promptDialog = new PromptDialog(this).setMsg(getString(R.string.unbund_car_hint))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        mPresenter.bike_bind_id(carId);

                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });

        selfCheckingDialog = new SelfCheckingSuccessDialog(this);
        // Each string in the self-check array becomes one named row of the self-check dialog.
        String[] arr = getResources().getStringArray(R.array.self_checking_array);
        List<SelfCheckingSuccessDialog.SelfCheckingBean> lists = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            SelfCheckingSuccessDialog.SelfCheckingBean bean = new SelfCheckingSuccessDialog.SelfCheckingBean();
            bean.name = arr[i];
            lists.add(bean);
        }
        BleApiClient.getInstance().addBleWriteNotifyListener(selfCheckingDialog);
        selfCheckingDialog.setLists(lists);

    }


    @Override
    protected void setListener() {
        mAutoOffSeekBar.setOnRangeChangedListener(this);
        mLight.setOnRangeChangedListener(this);

        setOnClick(R.id.unbund_car, view -> promptDialog.show());

        // The minus icon passes true and the plus icon false; the presenter interprets the flag.
        setOnClick(mCutGear, view -> mPresenter.powerGearClick(true));

        setOnClick(mAddGear, view -> mPresenter.powerGearClick(false));

        setOnClick(mCutSpeed, view -> {
            System.out.println("系统允许max：" + carDeviceBean.getMaxSpeedInt() + ",最小：" + carDeviceBean.getMinSpeedInt() + "当前值：" + getCurrentSpeed());
            // Short taps compare the limit stored in the tag with the bike's range; the check is
            // strict, so with minimum 10 and current 10 the toast shows and no command is sent.
            if (getCurrentSpeed() > carDeviceBean.getMinSpeedInt()) {
                mPresenter.rateLimitingClick(true);
            } else {
                ToastUtils.showLong(R.string.error_21);

            }


        });
        setOnClick(mAddSpeed, view -> {
            // The same strict check against the maximum: with maximum 32 and current 32, only the
            // toast appears.
            if (getCurrentSpeed() < carDeviceBean.getMaxSpeedInt()) {
                mPresenter.rateLimitingClick(false);

            } else {
                ToastUtils.showLong(R.string.error_22);
            }
        });

        //自检
        setOnClick(mSelfChecking, view -> {
            // The self-check dialog opens only while the bike is connected.
            if (isConnect()) {
                selfCheckingDialog.show();
            } else {
                ToastUtils.showLong(R.string.pic_home_bluetooth_p);
            }
        });

        // Type 1 tells the nickname screen it is renaming a bike rather than a user.
        setOnClick(R.id.carNickNameLayout, view -> {
            Bundle extras = new Bundle();
            extras.putString("carNickName", carDeviceBean.carName);
            extras.putString("bikeId", carDeviceBean.id);
            extras.putInt("type", 1);
            ActivityUtils.startActivity(extras, NicknameActivity.class);
        });
        setOnClick(mCruiseSwitch, view -> {
            mPresenter.cruiseSwitchClick(mCruiseSwitch.isChecked() ? 1 : 0);
        });

        //昵称事件
        toObservableAndBindToLifecycle(BikeInfoEvent.class, event -> {
            // A nickname change event updates the stored device record and the label.
            CommonDaoUtils<CarDeviceBean, String> beanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
            carDeviceBean.carName = event.carName;
            beanUtils.update(carDeviceBean);
            mCarNickName.setText(event.carName);
        });

        // Returning true consumes the long press, so Android does not also fire the single-step
        // click when the finger lifts.
        mAddSpeed.setOnLongClickListener(view -> {
            startDisposable(true);
            return true;
        });

        mCutSpeed.setOnLongClickListener(view -> {
            startDisposable(false);
            return true;
        });

        // Letting go ends the long-press count and sends the value it reached.
        View.OnTouchListener speedTouch = (view, event) -> {
            // Both UP and CANCEL end the count; the non-null check limits sending to touches that
            // started a long press, so plain taps are left to the click handlers.
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && numAddDisposable != null) {
                stopNumDisposable();
                mPresenter.rateLimitingSet(rateLimitingNum);
            }
            // Returning false lets the view keep handling the touch, which the click and
            // long-click listeners depend on.
            return false;
        };
        mAddSpeed.setOnTouchListener(speedTouch);
        mCutSpeed.setOnTouchListener(speedTouch);

    }

    /**
     * Counts the speed limit up or down by one every 100 ms on the main thread while the finger is
     * held.
     */
    private void startDisposable(boolean isAdd) {
        // Stops any earlier count so only one timer ever changes rateLimitingNum.
        stopNumDisposable();
        // The tag holds the current limit as an Integer, set in initBleView. The long press counts
        // from it locally; the value is sent when the finger lifts.
        rateLimitingNum = ((Integer) mRateLimiting.getTag());
        // Worked example: starting at 25 with maximum 32, the first seven ticks reach 32; each
        // later tick shows the toast and leaves the value at 32.
        numAddDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .doOnNext(aLong -> {
                    if (isAdd) {
                        if ((rateLimitingNum + 1) > carDeviceBean.getMaxSpeedInt()) {
                            ToastUtils.showLong(R.string.error_22);
                            return;
                        } else {
                            rateLimitingNum += 1;
                        }
                    } else {
                        if (rateLimitingNum - 1 < carDeviceBean.getMinSpeedInt()) {
                            ToastUtils.showLong(R.string.error_21);
                            return;
                        } else {
                            rateLimitingNum -= 1;
                        }
                    }
                    // Only the text changes here; the tag keeps the old limit until the device
                    // reply goes through initBleView.
                    mRateLimiting.setText(getString(R.string.ble_unit_type_o6, rateLimitingNum));
                }).subscribe();
    }


    /**
     * Safe to call repeatedly; nulling the field also stops the touch listener from sending on the
     * next release.
     */
    public void stopNumDisposable() {
        if (numAddDisposable != null && !numAddDisposable.isDisposed()) {
            numAddDisposable.dispose();

        }
        numAddDisposable = null;
    }

    /**
     * 判断本地是否有车型配置,有直接显示，不需要弹框，挡位需要使用蓝牙电脑协议
     */
    private long initLocalModelConfBean(boolean isShow) {
        // Scans every cached row for one matching both this car's id and model id and returns that
        // row's id, or -1. With isShow it applies the cached config with isNeedSave false, so
        // nothing is written back.
        List<LocalModelConfBean> list = commonDaoUtils.queryAll();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (carDeviceBean.id.equals(list.get(i).cardId) && carDeviceBean.modelId.equals(list.get(i).modelId)) {
                    if (isShow) {
                        modelConfSuccess(list.get(i).getModelConfBeans(), false);
                    }
                    return list.get(i).getId();
                }
            }
        }
        return -1;
    }

    /**
     * Returns 0 while the tag holds no Integer, for example before initBleView has run.
     */
    private int getCurrentSpeed() {
        if (mRateLimiting.getTag() instanceof Integer) {
            return (int) mRateLimiting.getTag();
        } else {
            return 0;
        }

    }

    /**
     * Fills the screen from cached or default settings, then asks the presenter for device data
     * and the model configuration.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        mAutoOffSeekBar.setIndicatorTextDecimalFormat("0");

        //本地没有缓存时使用默认设置
        BleAnalyseBean.Ble31 ble = Hawk.get(carId);

        // With nothing cached, a Ble31 built with 25 is shown and isUseDefault is set.
        if (ble == null) {
            ble = new BleAnalyseBean.Ble31(25);
            isUseDefault = true;
        }

        initBleView(ble);
        mUnitRadioGroup.setOnCheckedChangeListener(this);
        mStarToverGroup.setOnCheckedChangeListener(this);

        // Enables or disables the editing controls according to the connection state when the
        // screen opens.
        changeViewStatus(isConnect());

        mPresenter.CMD_BLE_37();

        // Must come before initLocalModelConfBean, which queries through it.
        commonDaoUtils = DaoUtilsStore.getInstance().getLocalModelConfBeanUtils();
        // Without a cached config the loading layout stays until model_conf succeeds or fails.
        if (initLocalModelConfBean(true) == -1) {
            showLayout(LoadingCallback.class);
        }

        // The configuration is requested even when a cached copy exists; a successful reply
        // replaces and re-saves it.
        mPresenter.model_conf(carDeviceBean.modelId);

    }

    /**
     * 根据设置数据刷新页面
     */
    private void initBleView(BleAnalyseBean.Ble31 bleSetBean) {
        // Auto-off values above 100 are clamped to 100 and negative values to 0.
        if (bleSetBean.turnOffTime > 100) {
            mAutoOffSeekBar.setProgress(100);
        } else {
            mAutoOffSeekBar.setProgress(Math.max(bleSetBean.turnOffTime, 0));
        }

        // The backlight bar is zero-based while the device level starts at 1: level 3 gives
        // progress 2, 0 or negative gives 0, and anything over 100 gives 4. onStopTrackingTouch
        // adds the 1 back.
        if (bleSetBean.backLight > 100) {
            mLight.setProgress(4);
        } else {
            mLight.setProgress(Math.max(Math.max(bleSetBean.backLight, 0) - 1, 0));
        }

        setPowerGearText(bleSetBean.powerGear);

        // Listeners are detached so the programmatic setChecked calls below do not reach
        // onCheckedChanged and send the same values back to the device.
        mUnitRadioGroup.setOnCheckedChangeListener(null);
        mStarToverGroup.setOnCheckedChangeListener(null);

        // Unit 1 means miles and any other value km; bootMode 0 selects the zero-start button and
        // any other value the other one.
        if (bleSetBean.unit == 1) {
            mMiles.setChecked(true);
            setUnitRadioButton(mMiles.getId());
        } else {
            mKm.setChecked(true);
            setUnitRadioButton(mKm.getId());
        }
        if (bleSetBean.bootMode == 0) {
            mStarToverZero.setChecked(true);
            setZeroRadioButton(mStarToverZero.getId());
        } else {
            mStarToverNotZero.setChecked(true);
            setZeroRadioButton(mStarToverNotZero.getId());
        }

        mRateLimiting.setText("" + bleSetBean.rateLimiting);
        // The tag holds the numeric limit that getCurrentSpeed and startDisposable read back.
        mRateLimiting.setTag(bleSetBean.rateLimiting);

        mCruiseSwitch.setChecked(bleSetBean.cruiseMode == 1 ? true : false);

        mUnitRadioGroup.setOnCheckedChangeListener(this);
        mStarToverGroup.setOnCheckedChangeListener(this);
        //电池

        mBatteryOrder.setText(bleSetBean.getBatteryOrder());
        // Charge is formatted through a string resource and loss as a plain percentage.
        mBatteryCharge.setText(getString(R.string.battery_info_02_num, bleSetBean.batteryCharge));
        mBatteryLoss.setText(bleSetBean.batteryLoss + "%");

    }

    /**
     * Self-check, nickname and unbind are not in this list, so they stay usable while
     * disconnected.
     */
    private void changeViewStatus(boolean enable) {
        mAutoOffSeekBar.setEnabled(enable);
        mLight.setEnabled(enable);
        mMiles.setEnabled(enable);
        mStarToverZero.setEnabled(enable);
        mStarToverNotZero.setEnabled(enable);

        mCutSpeed.setEnabled(enable);
        mAddSpeed.setEnabled(enable);

        mKm.setEnabled(enable);
        mCutGear.setEnabled(enable);
        mAddGear.setEnabled(enable);
        mPowerGear.setEnabled(enable);
        mCruiseSwitch.setEnabled(enable);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }


    @Override
    protected boolean isShowSuccess() {
        return false;
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity<BleSetView> getBaseActivity() {
        return this;
    }

    /**
     * Keeps the reply so onDestroy can cache it and modelConfSuccess can label its gear, then
     * redraws all controls from it.
     */
    @Override
    public void reply_ble(BleAnalyseBean.Ble31 ble31) {
        bleSetBean = ble31;
        initBleView(bleSetBean);
    }

    @Override
    protected void onDestroy() {
        // Saving under the car id lets processLogic show these values next time, even when
        // offline.
        if (bleSetBean != null) {
            bleSetBean.bikeId = carId;
            Hawk.put(bleSetBean.bikeId, bleSetBean);
        }
        if (selfCheckingDialog != null) {
            // Unregisters the dialog that initView registered.
            BleApiClient.getInstance().removeBleWriteNotifyListener(selfCheckingDialog);

        }
        stopNumDisposable();
        super.onDestroy();
    }

    /**
     * Linear search of the connected devices for this bike's MAC; null devices are skipped.
     */
    @Override
    public boolean isConnect() {
        boolean isConnect = false;
        List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
        if (!TextUtils.isEmpty(mac) && list != null) {
            for (BleDevice device : list) {
                if (device != null && device.getMac().equals(mac)) {
                    isConnect = true;
                    break;
                }
            }
        }

        return isConnect;
    }

    @Override
    public void onDisConnected() {
        changeViewStatus(false);
    }

    /**
     * Maps the device gear to its display label from the model config; without a label the raw
     * number is shown, e.g. with {1:"L"} gear 1 shows "L" and gear 3 shows "3".
     */
    private void setPowerGearText(int computerGear) {
        String powerGear = gearList.get(computerGear);
        mPowerGear.setText(TextUtils.isEmpty(powerGear) ? computerGear + "" : powerGear);
    }


    @Override
    public String bikeMac() {
        return mac;
    }

    @Override
    public void onConnectSuccess() {

        //蓝牙
        changeViewStatus(true);
    }

    /**
     * Each configuration code makes one section visible; nothing is hidden here, so sections not
     * listed stay as the layout defines them.
     */
    @Override
    public void modelConfSuccess(List<ModelConfBean> list, boolean isNeedSave) {
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getCode()) {
                case 2://自动关机
                    mAutoOffLayout.setVisibility(View.VISIBLE);
                    break;
                case 3://限速
                    mRateLimitingLayout.setVisibility(View.VISIBLE);
                    break;
                case 4://单位
                    mUnitLayout.setVisibility(View.VISIBLE);
                    break;
                case 5://挡位
                    mGearLayout.setVisibility(View.VISIBLE);
                    // The gear map is rebuilt from scratch so labels from an earlier config do not
                    // remain.
                    gearList.clear();
                    if (list.get(i).gearList != null) {
                        for (int k = 0; k < list.get(i).gearList.size(); k++) {
                            gearList.put(list.get(i).gearList.get(k).getComputerGear(), list.get(i).gearList.get(k).viewGear);
                        }
                    }

                    // For default settings, the first gear flagged def == 1 is shown; if none is
                    // flagged, gear 0 is looked up.
                    if (isUseDefault) {
                        int defGear = 0;
                        for (int k = 0; list.get(i).gearList != null && k < list.get(i).gearList.size(); k++) {
                            if (list.get(i).gearList.get(k).getDef() == 1) {
                                defGear = list.get(i).gearList.get(k).getComputerGear();
                                break;
                            }
                        }
                        mPowerGear.setText(gearList.get(defGear));
                    } else {
                        //使用蓝牙电脑协议返回
                        if (bleSetBean != null) {
                            setPowerGearText(bleSetBean.powerGear);
                        }
                    }
                    break;
                case 7://背光
                    mLightLayout.setVisibility(View.VISIBLE);
                    break;
                case 8://脚踏/0距启动
                    mStarToverLayout.setVisibility(View.VISIBLE);
                    break;
                case 9://巡航
                    mCruiseLayout.setVisibility(View.VISIBLE);
                    break;
                case 11://自检
                    mSelfChecking.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    mBatteryLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Warns only when the config lists features but the bike is not connected.
        if (!isConnect() && list.size() != 0) {
            ToastUtils.showLong(R.string.error_24);
        }

        showSuccess();
        // Saves the config under the car and model ids, updating the existing row when one matches
        // and inserting one otherwise. The list is copied into a new ArrayList first.
        if (isNeedSave) {
            long index = initLocalModelConfBean(false);
            LocalModelConfBean localModelConfBean;
            if (index != -1) {
                localModelConfBean = commonDaoUtils.queryById(index);
                localModelConfBean.setModelConfBeans(new ArrayList<>(list));
                commonDaoUtils.update(localModelConfBean);
            } else {
                localModelConfBean = new LocalModelConfBean();
                localModelConfBean.setCardId(carDeviceBean.id);
                localModelConfBean.setModelId(carDeviceBean.modelId);
                localModelConfBean.setModelConfBeans(new ArrayList<>(list));
                commonDaoUtils.insert(localModelConfBean);
            }
        }


    }

    /**
     * Shows the error layout; onNetReload retries the request.
     */
    @Override
    public void modelConfFails() {
        showLayout(ErrorCallback.class);
    }

    @Override
    public String bikeId() {
        return carId;
    }

    /**
     * Puts back the loading layout and asks for the configuration again.
     */
    @Override
    protected void onNetReload(View v) {
        showLayout(LoadingCallback.class);
        mPresenter.model_conf(carDeviceBean.modelId);
    }

    @Override
    public void onRangeChanged(JMSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

    }

    @Override
    public void onStopTrackingTouch(JMSeekBar view, boolean isLeft) {
        // The auto-off progress is formatted with the "0" pattern set in processLogic, so 37.6 is
        // sent as 38. Any other bar is the backlight, sent as progress + 1.
        if (view.getId() == mAutoOffSeekBar.getId()) {
            String time = view.getLeftSeekBar().getIndicatorTextDecimalFormat().format(mAutoOffSeekBar.getLeftSeekBar().getProgress());
            mPresenter.turnOffTimeClick(Integer.parseInt(time));
        } else {
            mPresenter.backLightClick((int) mLight.getLeftSeekBar().getProgress() + 1);
        }
    }

    @Override
    public void onStartTrackingTouch(JMSeekBar view, boolean isLeft) {

    }

    /**
     * The two groups are told apart by id: miles sends 1 and km 0, while zero-start sends 0 and
     * the other option 1. The check icon then moves to match.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (group.getId() == R.id.unit_radio_group) {
            if (checkedId == mMiles.getId()) {
                mPresenter.unitClick(1);
            } else {
                mPresenter.unitClick(0);
            }
            setUnitRadioButton(checkedId);
        } else {
            if (checkedId == mStarToverZero.getId()) {
                mPresenter.starToverZeroClick(0);
            } else {
                mPresenter.starToverZeroClick(1);
            }
            setZeroRadioButton(checkedId);
        }
    }

    /**
     * Moves the check drawable to the right side of the selected start-mode button and clears it
     * on the other.
     */
    private void setZeroRadioButton(int checkedId) {
        if (checkedId == mStarToverNotZero.getId()) {
            mStarToverZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mStarToverNotZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);
        } else {
            mStarToverNotZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mStarToverZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);
        }
    }

    /**
     * The same drawable swap for the unit buttons.
     */
    private void setUnitRadioButton(int checkedId) {
        if (checkedId == mMiles.getId()) {
            mKm.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mMiles.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);
        } else {
            mMiles.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mKm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);
        }
    }

}
