/*
 * Callbacks RegisterPresenter calls on the registration screen; isPhone() selects the phone or
 * email rules and endpoints.
 */
package com.jalrofen.bikewise.pro.modules.register;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;

public interface RegisterView extends BaseView {

    void setRegisterBtn(Boolean enabled);

    void user_sms_send_fail();

    void captchaImageSuccess(CaptchaBean captchaBean);

    boolean isPhone();

}
