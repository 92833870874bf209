/*
 * Shows one day's riding data as a 24-bar hourly mileage chart plus a grid of stat tiles for the
 * selected hour. The "date" intent extra is formatted into the title and passed, with the chart
 * view, to ChartPresenter. The presenter fills the chart itself and calls back into
 * bike_track_not_detail_success with the tiles, the mileage text and a first-load flag, or into
 * fail when the server returns an error code. The loading layout shown before each request is
 * replaced by the content layout on the first success and by the error layout on failure.
 * onNetReload repeats the same request.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.ErrorCallback;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import javax.inject.Inject;

/**
 * 骑行数据
 */

public class ChartActivity extends BaseActivity<ChartView> implements ChartView {

    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mileage)
    TextView mMileage;
    @BindView(R.id.unit)
    TextView mUnit;
    @Inject
    ChartPresenter mPresenter;
    private ChartAdapter chartAdapter;
    private boolean isKm;
    /**
     * Raw "date" intent extra; it must parse as a long for the title, and it is sent to the server
     * unchanged.
     */
    private String date;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_chart;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<ChartView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // isKm is read once here and given to the presenter before processLogic requests data, so
        // the unit label and every converted value agree for the life of the screen.
        isKm = Global.isKm();
        chartAdapter = new ChartAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(chartAdapter);
        mPresenter.setKm(isKm);
        date = getIntent().getStringExtra("date");
        setTitle(getCreateTime());
    }

    private String getCreateTime() {
        return CalendarUtil.formatDefaultYearMonthDay(Long.parseLong(date));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        showLayout(LoadingCallback.class);
        mPresenter.bike_track_not_detail(mChart, date);
    }

    /**
     * onLoadData is true only for the automatic first report; bar taps refresh the tiles with
     * false, so the layout is not switched again.
     */
    @Override
    public void bike_track_not_detail_success(List<CarBleBean> carBleBeans, String mileage,String timePeriod, boolean onLoadData) {
        mMileage.setText(mileage);
        mUnit.setText(getString(isKm?R.string.ble_unit_type_o2:R.string.ble_unit_type_12));
        chartAdapter.setList(carBleBeans);
        if (onLoadData) showSuccess();
    }

    @Override
    protected void onNetReload(View v) {
        showLayout(LoadingCallback.class);
        mPresenter.bike_track_not_detail(mChart, date);
    }

    @Override
    public BaseActivity<ChartView> getBaseActivity() {
        return this;
    }

    /**
     * Swaps in the error layout; retrying from it comes back through onNetReload.
     */
    @Override
    public void fail(){
        showLayout(ErrorCallback.class);
    }
}
