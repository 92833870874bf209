/*
 * Contract between the car screen and CarPresenter. The getters let a caller read the bike's MAC,
 * id, model, BLE UUID, connection state, refresh layout and fragment. The void methods deliver
 * parsed BLE replies, connection changes, the device list, BLE settings and user data back to the
 * screen.
 */
package com.jalrofen.bikewise.pro.modules.car;

import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface CarView extends BaseView {

    void reply_ble(BleAnalyseBean bleAnalyseBean);
    CarDeviceBean.BleUUID getBleUUID();
    String bikeMac();
    String bikeId();
    String modelId();
    void ble_status(boolean connect);
    boolean isConnect();
    void navQuery(boolean query);
    SmartRefreshLayout getRefresh();
    void bike_user_list_success(List<CarDeviceBean> carDeviceBeans);
    BaseFragment<BaseView> getFragment();
    void set_car_ble(List<CarBleBean> carBleBeans, BleAnalyseBean.Ble31 ble31);

    void user_success(UserData data);
}
