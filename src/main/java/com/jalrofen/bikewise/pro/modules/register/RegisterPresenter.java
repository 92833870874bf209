/*
 * Drives the registration screen: it turns the typed fields into an enabled state for the register
 * button, loads captcha images, asks for SMS codes and submits the registration. Each request
 * reaches the view through get(), so the view must be attached, and each asks the view's isPhone()
 * to choose between the mobile and email endpoints and behaviour. Requests are tied to the hosting
 * activity's lifecycle, and their results arrive on the Android main thread, where the view
 * callbacks run. A successful email registration passes its body to SuccessRegisterActivity under
 * the key "registerBean".
 */
package com.jalrofen.bikewise.pro.modules.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RegexUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterActivity;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserMobileRegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserSmsBody;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Request gateway, written by RegisterPresenter_MembersInjector after construction, so it is
     * still null inside the constructor.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public RegisterPresenter() {

    }


    /**
     * Sends one registration request. smsCode is used only in phone mode; email mode sends a
     * RegisterBody without it.
     */
    public void send_register_email(String birthday, String city, String country, String account, int gender, String password, String smsCode) {
        // Built in both modes because the email success path puts this same object into the
        // bundle; in phone mode it is created but not sent.
        RegisterBody registerBean = new RegisterBody(birthday, city, country, account, gender, password);
        Flowable<String> res;
        if (get().isPhone()) {
            UserMobileRegisterBody body = new UserMobileRegisterBody(birthday, city, country, account, gender, password, smsCode);
            res = mApi.getReq().user_mobile_register(body);
        } else {
            res = mApi.getReq().send_register_email(registerBean);
        }
        // The subscriber shows a LoadingDialog while the call runs, and bindToLifecycle ties the
        // call to the activity's lifecycle.
        res.observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String response) {
                        // isPhone() is read again when the response arrives, so this branch
                        // follows the view's mode at that moment, not when the request was sent.
                        if (get().isPhone()) {
                            ToastUtils.showLong(R.string.register_phone_success);
                            // Returns the activity stack to MainActivity, then opens LoginActivity
                            // on top of it.
                            ActivityUtils.finishToActivity(MainActivity.class, false);
                            ActivityUtils.startActivity(LoginActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            // SuccessRegisterActivity reads the body back with the same
                            // "registerBean" key, so both sides must change together.
                            bundle.putParcelable("registerBean", registerBean);
                            ActivityUtils.startActivity(bundle, SuccessRegisterActivity.class);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // Only code 50130 gets a reaction here: a new captcha image is loaded so
                        // the user can try again. Other app error codes get no handling in this
                        // method.
                        if (code == 50130) {
                            captchaImage();
                        }
                    }
                });
    }

    /* Combines the input fields to enable or disable the register button */
    public void combineLatest(final EditText account, final EditText password,
                              final EditText confirmPassword,final EditText smsCodeET,final EditText captchaET) {
        // Emits a new Boolean whenever any of the five fields changes. combineLatest waits until
        // every source has emitted once, and RxTextView.textChanges emits the current text on
        // subscription, so the button state is set right away.
        Observable.combineLatest(
                RxTextView.textChanges(account),
                RxTextView.textChanges(password),
                RxTextView.textChanges(confirmPassword),
                RxTextView.textChanges(smsCodeET),
                RxTextView.textChanges(captchaET),
                (charSequence, charSequence2, charSequence3, charSequence4,charSequence5) -> {
                    // The lambda ignores the emitted sequences and reads the EditTexts directly,
                    // so it always sees their current text.
                    boolean isUserNameValid;
                    if(get().isPhone()){
                        // Phone mode accepts any trimmed account of exactly 11 characters:
                        // "13800000000" passes, while "138 0000 0000" keeps its inner spaces, has
                        // 13 characters and fails. Digits are not checked here.
                        isUserNameValid = account.getText().toString().trim().length() == 11;
                    }else {
                       isUserNameValid = RegexUtils.isEmail(account.getText());
                    }
                    // Password and confirmation are each checked only for a trimmed length of at
                    // least 6; this combiner does not check that they match.
                    boolean isPasswordValid = !TextUtils.isEmpty(password.getText().toString().trim()) && password.getText().toString().trim().length() >= 6;
                    boolean isConfirmPassword = !TextUtils.isEmpty(confirmPassword.getText().toString().trim()) && confirmPassword.getText().toString().trim().length() >= 6;
                    // Both default to true so that email mode ignores the SMS and captcha fields;
                    // phone mode requires only that they are not blank.
                    boolean isSmsCodeValid = true;
                    boolean isCaptchaValid = true;
                    if(get().isPhone()){
                        isSmsCodeValid = !TextUtils.isEmpty(smsCodeET.getText().toString().trim());
                        isCaptchaValid= !TextUtils.isEmpty(captchaET.getText().toString().trim());
                    }
                    return isUserNameValid && isPasswordValid && isConfirmPassword && isSmsCodeValid && isCaptchaValid;
                })
                .subscribe(new Observer<Boolean>() {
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
     * Loads a captcha image and passes the CaptchaBean to captchaImageSuccess; the 50130 branch of
     * the registration handler also calls it. No loading dialog is shown, and app error codes are
     * ignored.
     */
    public void captchaImage() {
        mApi.getReq().captchaImage().observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CaptchaBean>() {
                    @Override
                    public void onNext(CaptchaBean response) {
                        get().captchaImageSuccess(response);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    /**
     * The third UserSmsBody field is always "1". The caller supplies the captcha text, the mobile
     * number and the uuid.
     */
    public void user_sms_send(String captcha,String mobile,String uuid){
        UserSmsBody body = new UserSmsBody(captcha, mobile, "1", uuid);
        // A success needs no action; any app error code is passed to the view through
        // user_sms_send_fail.
        mApi.getReq().user_sms_send(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String response) {
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().user_sms_send_fail();
                    }
                });
    }

}
