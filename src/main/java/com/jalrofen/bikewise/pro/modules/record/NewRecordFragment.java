/*
 * Shows the rider's ride totals and today's distances, with and without a track, and keeps them
 * current. The presenter fetches a record summary and calls back either bike_record or
 * bike_record_fail, and both paint the same views through initTopView. Fetches start from
 * processLogic, from the page becoming visible, and from bus events and Bluetooth callbacks. The
 * isRequest flag decides whether an event fetches at once or waits for the next time the page is
 * shown.
 */
package com.jalrofen.bikewise.pro.modules.record;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.widget.TitleBar;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListActivity;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRecordBean;
import com.jalrofen.bikewise.pro.send.BikeTrackEvent;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.jalrofen.bikewise.pro.send.MsgHotEvent;

import java.math.BigDecimal;

import javax.inject.Inject;

public class NewRecordFragment extends BaseFragment<NewRecordView> implements NewRecordView {

    @BindView(R.id.sumCalorie)
    TextView mSumCalorie;
    @BindView(R.id.sumCarbonEmission)
    TextView mSumCarbonEmission;
    @BindView(R.id.sumEconomyTree)
    TextView mSumEconomyTree;
    @BindView(R.id.sumMileage)
    TextView mSumMileage;
    @BindView(R.id.sumMileageUnit)
    TextView mSumMileageUnit;
    @BindView(R.id.sumRidingTime)
    TextView mSumRidingTime;
    @BindView(R.id.no_trail_time)
    TextView mNoTrailTime;
    @BindView(R.id.no_trail_dis)
    TextView mNoTrailDis;
    @BindView(R.id.no_trail_unit)
    TextView mNoTrailUnit;
    @BindView(R.id.have_trail_time)
    TextView mHaveTrailTime;
    @BindView(R.id.have_trail_dis)
    TextView mHaveTrailDis;
    @BindView(R.id.have_trail_unit)
    TextView mHaveTrailUnit;
    @Inject
    NewRecordPresenter mPresenter;
    /**
     * Cleared when the page is hidden, and set after it is shown or on login. While it is false,
     * the first MsgHotEvent or BikeTrackEvent only sets it, so the next onVisibleToUser fetches;
     * once it is true, further events fetch at once.
     */
    private boolean isRequest = false;

    /**
     * Returns the field-injected presenter, which is still null if injection has not run yet.
     */
    @Override
    protected BasePresenter<NewRecordView> createPresenter() {
        return mPresenter;
    }

    /**
     * Only the right (ranking) button is shown in the title bar. Both today cards get the current
     * month and day, and the distances stay as laid out until the first fetch returns.
     */
    @Override
    protected void initView(Bundle bundle) {
        mTitleBar = (TitleBar) findViewById(getView(), R.id.titleBar);
        setTitleView(mTitleBar);
        mTitleBar.showLeftCtv(false);
        mTitleBar.showRightCtv(true);
        mTitleBar.setRightDrawable(R.mipmap.btn_ranking_bai_n);
        mNoTrailTime.setText(CalendarUtil.formatDefaultMonthDay(System.currentTimeMillis()));
        mHaveTrailTime.setText(CalendarUtil.formatDefaultMonthDay(System.currentTimeMillis()));
    }

    /**
     * Ranking needs a signed-in user; otherwise the login screen opens instead.
     */
    @Override
    public void onClickRightCtv() {
        if (!Global.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(RankingActivity.class);
        }
    }

    @Override
    protected void setListener() {
        // The have_trail card sends type 2 and the no_trail card sends type 1 to the record list,
        // under the "type" key.
        setOnClick(R.id.have_trail, o -> startRecordListActivity(2));
        setOnClick(R.id.no_trail, o -> startRecordListActivity(1));
        setOnClick(mTitleBar.getRightCtv(), o -> onClickRightCtv());
        // Acts only when getNotTrackDone is above zero. It fetches now if the flag is already set,
        // or else only sets it so the next showing fetches.
        toObservableAndBindToLifecycle(MsgHotEvent.class, o -> {
            if (o.msgHotBean.getNotTrackDone() > 0) {
                if (!isRequest) {
                    isRequest = true;
                } else {
                    mPresenter.bike_record();
                }
            }
        });
        // Marks a fetch as due for the next onVisibleToUser, unless the page is hidden first,
        // which clears the mark.
        toObservableAndBindToLifecycle(LoginEvent.class, o -> isRequest = true);
        // Same rule as the message event, but with no count check.
        toObservableAndBindToLifecycle(BikeTrackEvent.class, o -> {
            if (!isRequest) {
                isRequest = true;
            } else {
                mPresenter.bike_record();
            }
        });
        // The presenter takes Bluetooth data and connection callbacks directly, and its onDestroy
        // removes both registrations again.
        BleApiClient.getInstance().addBleWriteNotifyListener(mPresenter);
        BleApiClient.getInstance().addBleStateChangeListener(mPresenter);
    }


    /**
     * Clearing the flag makes events that arrive while the page is hidden defer their fetch until
     * it is shown again.
     */
    @Override
    protected void onInvisibleToUser() {
        isRequest = false;
    }

    @Override
    protected void onVisibleToUser() {
        // A pending fetch comes first. Otherwise a fetch runs only when the global unit setting no
        // longer matches the unit label on screen, e.g. km chosen while the label still shows the
        // other unit.
        if (isRequest) {
            mPresenter.bike_record();
        } else if (Global.isKm() != isKm()) {
            mPresenter.bike_record();
        }
        // Marks the page as shown, so later events fetch at once.
        isRequest = true;
    }


    private void startRecordListActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, RecordListActivity.class);
    }


    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public void bike_record(BikeRecordBean bean) {
        // sumCalorie is read as a field while the other values go through getters; all are passed
        // on unchanged.
        initTopView(bean.sumCalorie, bean.getSumMileage(), bean.getSumRidingTime(), bean.getTodayMileage(), bean.getTodayNotMileage());
    }

    @Override
    public boolean isKm() {
        // Reads the unit from the label last written by initTopView rather than from Global, so it
        // tells which unit the figures on screen are in; a mismatch with Global.isKm means the
        // display is stale.
        return mSumMileageUnit.getText().equals(getString(R.string.ble_unit_type_o2));
    }

    @Override
    public void bike_record_fail() {
        // A failure or a missing user shows zero for every figure, in the currently selected unit.
        initTopView("0", 0.0, 0.0, 0, 0);
    }

    /**
     * Totals and the no-track distance convert through DataUtils.getMileage with the km flag,
     * while the tree and carbon figures use the one-argument getMileage, so they ignore the unit
     * setting. The track distance goes through getMph only when km is off, then is rounded half-up
     * to one decimal, e.g. 3.25 becomes 3.3.
     */
    private void initTopView(String sumCalorie, double sumMileage, double sumRidingTime, float todayMileage, float todayNotMileage) {
        boolean km = Global.isKm();
        mSumMileage.setText(getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) sumMileage, km)));
        // This label is what isKm reads back later.
        mSumMileageUnit.setText(getString(km ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        mSumRidingTime.setText(getString(R.string.ble_unit_type_11, sumRidingTime));


        mSumEconomyTree.setText(getString(R.string.ble_unit_type_11, DataUtils.getEconomyTree(DataUtils.getMileage((float) sumMileage))));
        mSumCarbonEmission.setText(getString(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(DataUtils.getMileage((float) sumMileage))));
        mSumCalorie.setText(sumCalorie);

        // Both today cards use the same unit as the total.
        mNoTrailUnit.setText(getString(km ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        mHaveTrailUnit.setText(getString(km ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        double haveTrailDistance = km ? todayMileage : DataUtils.getMph(todayMileage);
        mHaveTrailDis.setText(getString(R.string.ble_unit_type_11, BigDecimal.valueOf(haveTrailDistance).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()));
        mNoTrailDis.setText(getString(R.string.ble_unit_type_11, DataUtils.getMileage(todayNotMileage, km)));
    }

    @Override
    protected void processLogic(Bundle bundle) {
        // First fetch when the page is set up, before any visibility or bus event.
        mPresenter.bike_record();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_new_record;
    }

    @Override
    public BaseFragment<NewRecordView> getBaseFragment() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }
}
