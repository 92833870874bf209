package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;

import java.util.List;

/**
 * Ride screen.
 */
public interface GoAllView extends BaseView {

    /**
     * True while the ride is recorded: the clock runs, the bike is asked and fixes are kept.
     */
    boolean isRecording();

    /**
     * BLE address of the selected bike, empty when none was selected.
     */
    String getBleMac();

    /**
     * The nine ride cells in this order: mileage, average speed, calories, max speed, carbon,
     * altitude, climb, riding time, trees.
     */
    void onAdapterData(List<CarBleBean> list);
}
