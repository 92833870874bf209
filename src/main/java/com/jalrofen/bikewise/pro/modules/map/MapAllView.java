/*
 * Contract the presenter uses to read screen state and to push adapter data and finish requests to
 * the screen.
 */
package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;

import java.util.List;

public interface MapAllView extends BaseView {

    boolean isFinish();

    String getBikeId();
    void onAdapterData(List<CarBleBean> list);
    void addFinish();
}
