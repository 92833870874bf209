/*
 * Loads one day's per-hour riding records for the current user and turns them into a 24-bar
 * mileage chart and a list of stat tiles. bike_track_not_detail requests the data, builds one bar
 * per hour with that hour's record attached, and reports the first hour that has data. It then
 * calls initBarChart before setBarData, so the axes are styled before the data and the highlight
 * are applied. Later bar taps go through the listener set in setBarData into
 * bike_track_not_detail_success, which formats every value in the unit chosen by setKm.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackNotDetailBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Fill;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChartPresenter extends BasePresenter<ChartView> {
    /**
     * Unit flag set by the activity before the first request; it chooses which mileage and speed
     * variant the beans return and which unit strings are shown.
     */
    private boolean isKm;

    @Inject
    public ChartPresenter() {
    }


    public void setKm(boolean km) {
        isKm = km;
    }

    /**
     * Returns without making a request or calling the view when no user data is stored.
     */
    public void bike_track_not_detail(BarChart barChart, String date) {
        UserData userData = Global.getUserData();
        if (userData == null) {
            return;
        }
        // The result is moved to the io scheduler, bound to the activity lifecycle, and then moved
        // to the main thread so that onNext can touch views.
        mApi.getReq()
                .bike_track_not_detail(userData.id, date)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackNotDetailBean>>() {
                    @Override
                    public void onNext(List<BikeTrackNotDetailBean> periods) {

                        //选中默认0条数据
                        ArrayList<BarEntry> entries = new ArrayList<>();
                        // highLightIndex stays 0 and is only the fallback when no hour has data; a
                        // chooseIndex of -1 means no hour has matched yet.
                        int highLightIndex = 0;
                        int chooseIndex = -1;
                        // There are always 24 bars, x 0 to 23, whatever the server returns; for
                        // each hour the whole list is scanned, and the first record whose hour
                        // equals i is kept.
                        for (int i = 0; i < 24; i++) {
                            BikeTrackNotDetailBean period = null;
                            for (int j = 0; j < periods.size(); j++) {
                                if (periods.get(j).getTimePeriodInt() == i) {
                                    period = periods.get(j);
                                    //这一步会首次刷新数据
                                    if (chooseIndex == -1) {
                                        chooseIndex = i;//首个有数据的时间段默认选中
                                        bike_track_not_detail_success(period, true);
                                    }
                                    break;
                                }
                            }
                            // Hours without a record get an empty bean, and every bean's
                            // timePeriod is overwritten with the plain hour number, which the
                            // x-axis formatter later shows as the label.
                            if (period == null) period = new BikeTrackNotDetailBean();
                            period.timePeriod = String.valueOf(i);
                            // Bar height is the hour's mileage in the chosen unit; the bean is
                            // carried as entry data for taps and labels.
                            entries.add(new BarEntry(i, period.getMileage(isKm), period));
                        }

                        //初始化bar
                        initBarChart(entries, barChart, chooseIndex == -1 ? 0 : chooseIndex);
                        //刷新bar
                        setBarData(entries, barChart, chooseIndex != -1 ? chooseIndex : highLightIndex);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                        // Error codes switch the view to its error layout only when get() still
                        // returns a view.
                        if (get() != null) {
                            get().fail();
                        }
                    }
                });
    }

    /**
     * Builds six tiles in a fixed order: max speed, average speed from mileage and riding time,
     * the getEconomyTree and getCarbonEmission values, riding time, and calories. It then hands
     * them, with the hour's mileage text, to the view. Those two DataUtils values use getMileage()
     * without the unit flag, unlike the other distance values. get() is dereferenced here without
     * a check, so the view must still be attached.
     */
    public void bike_track_not_detail_success(BikeTrackNotDetailBean period, boolean onLoadData) {
        //刷新数据
        List<CarBleBean> list = new ArrayList<>();
        list.add(new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11,
                period.getMaxSpeed(isKm)),
                get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13), get().getBaseActivity().getString(R.string.ble_num_type_o4)));
        list.add(new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11,
                DataUtils.getAvgSpeed(period.getMileage(isKm), period.getRidingTime())),
                get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o5)));
        list.add(new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, DataUtils.getEconomyTree(period.getMileage())),
                get().getBaseActivity().getString(R.string.ble_unit_type_o7), get().getBaseActivity().getString(R.string.ble_num_type_15)));
        list.add(new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(period.getMileage())),
                get().getBaseActivity().getString(R.string.ble_unit_type_o5), get().getBaseActivity().getString(R.string.ble_num_type_11)));
        list.add(new CarBleBean(DataUtils.stringForTime(period.getRidingTimeDouble()), "", get().getBaseActivity().getString(R.string.ble_num_type_10)));
        list.add(new CarBleBean(period.getCalorie(), get().getBaseActivity().getString(R.string.ble_unit_type_o3), get().getBaseActivity().getString(R.string.ble_num_type_12)));
        get().bike_track_not_detail_success(list, get().getBaseActivity().getString(R.string.ble_unit_type_11,
                period.getMileage(isKm)), period.getTimePeriod(), onLoadData);
    }

    /**
     * Rebuilds the data set on each call, replacing any earlier data and tap listener on the
     * chart.
     */
    public void setBarData(ArrayList<BarEntry> yVals1, BarChart barChart, int position) {
        BarDataSet set1 = new BarDataSet(yVals1, "");
        List<Fill> fills = new ArrayList<>();
        Fill fill = new Fill(Color.parseColor("#619dee"), Color.parseColor("#2b62ab"));
        fill.setHighGradientColors(Color.parseColor("#58e7fb"), Color.parseColor("#66a7f6"));
        fills.add(fill);
        set1.setFills(fills);
        set1.setDrawValues(true);
        set1.setValueTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_20FFFFFF));
        set1.setValueFormatter(new ValueFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                return get().getBaseActivity().getString(R.string.ble_unit_type_11, value);
            }
        });
        set1.setValueTextSize(12f);
        BarData data = new BarData(set1);
        data.setBarWidth(0.4f);
        barChart.setData(data);
        // Fixing both the minimum and maximum visible range at 4.5 keeps about five bars on
        // screen; with scaling disabled, the user can only scroll.
        barChart.setVisibleXRange(4.5f, 4.5f);//初始屏幕内展示5个点
        // highlightValue must come after setData because it refers to x in the new data; 0 is the
        // index of the only data set.
        barChart.highlightValue(position, 0);
        // Moving the left edge half a unit before the chosen x puts that bar, whose width is 0.4,
        // fully inside the left side of the view.
        barChart.moveViewToX(position - 0.5f);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A tap re-reports that hour with onLoadData false; empty hours still carry a
                // bean, so tapping them also refreshes the tiles.
                if (e.getData() instanceof BikeTrackNotDetailBean) {
                    bike_track_not_detail_success((BikeTrackNotDetailBean) e.getData(), false);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Styles the chart and its axes only and sets no data; chooseIndex marks which x label is
     * drawn in the selected color.
     */
    public void initBarChart(List<BarEntry> barEntryList, BarChart barChart, int chooseIndex) {
        Description description = new Description();
        description.setText("");
        barChart.setDescription(description);
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setExtraBottomOffset(5f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_20FFFFFF));
        xAxis.setSelTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_FFFFFF));
        xAxis.setSelPosition(chooseIndex);
        xAxis.setAxisLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        xAxis.setGridColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        xAxis.setAxisLineWidth(0f);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // The label is the bean's timePeriod, which the request loop set to the hour
                // number; values outside the entry list give an empty label.
                int index = (int) value;
                if (index < 0 || index >= barEntryList.size()) {
                    return "";
                }
                if (barEntryList.get(index).getData() instanceof BikeTrackNotDetailBean) {
                    return ((BikeTrackNotDetailBean) barEntryList.get(index).getData()).getTimePeriod();
                }
                return "";
            }
        });

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);//关闭右侧坐标轴

        /////////////////左侧坐标轴设置//////////////////
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_FFFFFF));
        axisLeft.setDrawAxisLine(false);//不展示坐标轴
        axisLeft.setDrawGridLines(true);//展示横向线条
        axisLeft.setTextSize(12f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        axisLeft.setZeroLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        axisLeft.setGridColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        // A zero floor with 35 percent headroom leaves space above the tallest bar for its value
        // label.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setSpaceTop(35f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // Left-axis labels append the unit string chosen by isKm at the time they are
                // formatted.
                return get().getBaseActivity().getString(R.string.ble_unit_type_11, value) +
                        get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12);
            }
        });
    }
}
