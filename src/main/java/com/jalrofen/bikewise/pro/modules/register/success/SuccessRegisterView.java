/*
 * Marker view for the success screen; it adds nothing to BaseView.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface SuccessRegisterView extends BaseView {

}
