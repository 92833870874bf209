package com.jalrofen.bikewise.pro.modules.car.set;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ModelConfBean;

import java.util.List;

/**
 * Contract the settings presenter uses to read the car and show the bike's answers.
 */
public interface BleSetView extends BaseView {
    void reply_ble(BleAnalyseBean.Ble31 ble31);

    boolean isConnect();

    void onDisConnected();

    String bikeMac();

    void onConnectSuccess();

    void modelConfSuccess(List<ModelConfBean> list, boolean isNeedSave);

    void modelConfFails();

    String bikeId();
}
