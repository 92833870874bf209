/*
 * View contract for the about-car screen, adding two BLE queries and one result callback to
 * BaseView.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface AboutCarView extends BaseView {
    String getActionKeyBleSoftVersion();

    void CMD_BLE_05_success(String data);

    boolean isConnectBle();
}
