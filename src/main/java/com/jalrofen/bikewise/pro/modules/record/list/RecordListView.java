/*
 * Contract between the ride-record list screen and its presenter: the screen supplies the selected
 * year and month and a request trigger, and is told the result of loading finished tracks or
 * unfinished tracks, each with a total mileage, plus failure and delete-success callbacks.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackNotBean;

import java.util.List;

/*
  骑行记录 RecordView
 */
public interface RecordListView extends BaseView {

    int getYear();

    int getMonth();

    void request();

    /**
     * 骑行记录 列表
     *
     * @param history_list
     */
    void bike_track_success(List<BikeTrackBean> history_list, double total_mileage);

    void bike_track_fail();

    /**
     * 未完成轨迹列表
     *
     * @param unfinis_list
     */
    void bike_track_not_success(List<BikeTrackNotBean> unfinis_list, double total_mileage);

    void bike_track_not_fail();

    /**
     * 删除成功
     */
    void del_success();
}
