/*
 * Runs the network side of the forgot-password screen and pushes results back through
 * ForgetPwdView. Each request follows the same chain: the API call, then the activity's lifecycle
 * binding, then delivery on the main thread, where the callbacks touch views or start activities.
 * Which request send_forget_password_email makes, and how combineLatest judges the input, both
 * depend on the view's isPhone at that moment rather than on a stored mode.
 */
package com.jalrofen.bikewise.pro.modules.login.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RegexUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdActivity;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;
import com.jalrofen.bikewise.pro.network.parameter.req.UserSmsBody;
import com.jalrofen.bikewise.pro.network.parameter.req.VerifyMobileBody;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 忘记密码 控制器
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    @Inject
    public ForgetPwdPresenter() {
    }

    /**
     * 忘记密码 - 发送邮件密码
     * @param account 账号
     * @param code 验证码
     */
    public void send_forget_password_email(final String account, final String code) {
        Flowable<String> flowable;
        // Phone mode verifies the number against the SMS code; email mode only asks the server to
        // send the email to the typed address.
        if (get().isPhone()) {
            // 手机
            VerifyMobileBody verifyMobileBody = new VerifyMobileBody(account,code);
            flowable = mApi.getReq().user_verify_mobile(verifyMobileBody);
        } else {
            // 邮箱
            flowable = mApi.getReq().send_forget_password_email(account);
        }
        flowable.observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int errorCode, String errMsg) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The mode is read again when the reply arrives, so the branch follows the
                        // mode current at that time, not at send time.
                        if (get().isPhone()) {
                            // 跳转到重置密码
                            Bundle bundle = new Bundle();
                            // The verified number and code are passed on under the keys "phone"
                            // and "code", which ResettingPwdActivity must read back.
                            bundle.putString("phone", account);
                            bundle.putString("code", code);
                            ActivityUtils.startActivity(bundle,ResettingPwdActivity.class);
                        } else {
                            ToastUtils.showLong(R.string.toast_01);
                        }
                    }
                });
    }

    /** 三个输入框输入监听 */
    public void combineLatest(EditText etAccount, EditText etCode, EditText etImgCode) {
        // RxTextView emits each field's current text on subscription, so the button state is set
        // once at the start and then again on every edit to any of the three fields.
        Observable.combineLatest(
                RxTextView.textChanges(etAccount),
                RxTextView.textChanges(etCode),
                RxTextView.textChanges(etImgCode),
                (account, code, imgCode) -> {
                    // The lambda reads the EditTexts directly instead of the emitted values. Phone
                    // mode needs 11 trimmed characters; email mode defers to RegexUtils.isEmail.
                    boolean accountR = get().isPhone() ? (etAccount.getText().toString().trim().length() == 11) : RegexUtils.isEmail(etAccount.getText());
                    boolean codeR = true;
                    boolean imgCodeR = true;
                    // The code and image code count only in phone mode. For example, "12345678901"
                    // with code "1234" and an empty image code gives false, while email mode
                    // ignores both fields.
                    if (get().isPhone()) {
                        codeR = !TextUtils.isEmpty(etCode.getText().toString().trim());
                        imgCodeR = !TextUtils.isEmpty(etImgCode.getText().toString().trim());
                    }
                    return accountR && codeR && imgCodeR;
                }
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                get().setRegisterBtn(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取图形验证码
     */
    public void captchaImage() {
        // Each call fetches a new captcha to replace the shown one; the view is only updated on
        // success, and this override adds nothing for error codes.
        mApi.getReq().captchaImage()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CaptchaBean>() {
                    @Override
                    public void onNext(CaptchaBean captchaBean) {
                        get().captchaImageSuccess(captchaBean);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errMsg) {
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void user_sms_send(String imgCode, final String phone, String uuid) {
        // The fixed "3" is passed into the request body as given. Success needs no action because
        // the activity started the countdown when sending; only an error code reaches the view,
        // through user_sms_send_fail.
        UserSmsBody userSmsBody = new UserSmsBody(imgCode, phone, "3", uuid);
        mApi.getReq().user_sms_send(userSmsBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int errorCode, String errMsg) {
                        get().user_sms_send_fail();
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }
}
