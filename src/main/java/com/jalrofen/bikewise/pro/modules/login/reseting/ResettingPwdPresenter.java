/*
 * Sends the verification code, new password and mobile number to the server to reset the password.
 * On success it shows a toast, finishes any ForgetPwdActivity, then finishes the current activity,
 * so the user goes past both screens. App error codes cause no view change, and the reset screen
 * stays open for another try.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdActivity;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.UserPasswordMobileBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ResettingPwdPresenter extends BasePresenter<ResettingPwdView>
{
    @Inject
    public ResettingPwdPresenter() { }

    /**
     * 传入修改信息
     */
    public void user_password_mobile(final String code, String password, String mobile) {
        // The body takes its arguments in the order code, password, mobile, the same order as this
        // method's parameters.
        UserPasswordMobileBody userPasswordMobileBody = new UserPasswordMobileBody(code, password, mobile);
        // bindToLifecycle ties the request to the activity's lifecycle. The last observeOn
        // delivers the callbacks on the main thread, where the toast and finish calls run.
        mApi.getReq()
                .user_password_mobile(userPasswordMobileBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String res) {
                        ToastUtils.showLong(R.string.resetting_pwd_success);
                        // ForgetPwdActivity is finished before the current activity.
                        ActivityUtils.finishActivity(ForgetPwdActivity.class);
                        get().getBaseActivity().finish();
                    }

                    // Error codes are received and nothing further is done with them here.
                    @Override
                    protected void onAppErrorCode(int code, String msg) { }
                });
    }
}
