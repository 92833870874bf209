/*
 * Callbacks LoginPresenter makes on its view: login finished, captcha fetched, or SMS request
 * failed.
 */
package com.jalrofen.bikewise.pro.modules.login;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;

public interface LoginView extends BaseView {

    void loginSuccess();
    void captchaImageSuccess(CaptchaBean bean);
    void user_sms_send_fail();
}
