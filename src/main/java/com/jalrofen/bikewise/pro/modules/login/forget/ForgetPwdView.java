/*
 * Lets ForgetPwdPresenter query the screen's mode, toggle the confirm button, hand over a loaded
 * captcha and report a failed SMS send, with ForgetPwdActivity as the implementation.
 */
package com.jalrofen.bikewise.pro.modules.login.forget;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;

public interface ForgetPwdView extends BaseView {

    /**
     * 是否是手机找回
     */
    boolean isPhone();

    /**
     * 设置按钮是否可点击
     * @param canclick 是否可点击
     */
    void setRegisterBtn(boolean canclick);

    /**
     * 获取图形验证码成功
     */
    void captchaImageSuccess(CaptchaBean captchaBean);

    /**
     * 发送短信失败
     */
    void user_sms_send_fail();
}
