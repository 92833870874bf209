/*
 * Adds allReadSuccess to the BaseListView callbacks; the presenter calls it after
 * bike_exception_clear or del succeeds.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import com.jalrofen.bikewise.pro.base.common.BaseListView;

public interface PayResultView extends BaseListView {

    void allReadSuccess();
}
