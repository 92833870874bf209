package com.jalrofen.bikewise.pro.modules.login.ble;

import com.jalrofen.bikewise.pro.base.common.BaseView;

/**
 * BleSearchActivity implements it; the presenter hands each matched bike to it on the main thread.
 */
public interface BleSearchView extends BaseView {

    /**
     * 搜索到一辆型号匹配的车
     */
    void bikeModelBeanSuccess(BleSearchBean bean);
}
