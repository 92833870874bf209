/*
 * Contract between the presenter and the record screen: result and failure callbacks, the fragment
 * whose lifecycle bounds requests, and the unit now shown.
 */
package com.jalrofen.bikewise.pro.modules.record;

import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRecordBean;

public interface NewRecordView extends BaseView {
    void bike_record(BikeRecordBean o);

    BaseFragment<NewRecordView> getBaseFragment();

    /**
     * Reports the unit shown on screen, which may lag the stored setting.
     */
    boolean isKm();

    void bike_record_fail();
}
