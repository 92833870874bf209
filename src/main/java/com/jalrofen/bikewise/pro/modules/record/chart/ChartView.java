/*
 * Callbacks the presenter uses to give the activity a ready tile list and mileage text, or to
 * report a failed request.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;

import java.util.List;

public interface ChartView extends BaseView {
    void bike_track_not_detail_success(List<CarBleBean> carBleBeans, String mileage,String timePeriod, boolean onLoadData);
    void fail();
}
