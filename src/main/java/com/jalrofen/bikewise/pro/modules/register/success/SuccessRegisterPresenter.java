/*
 * Keeps the RegisterBody from the registration step and sends the registration email again with
 * it, either on request or after the user enters a new address in UpdateEmailDailog.
 * setRegisterBean must run before either path, because both send the stored body. Calls are tied
 * to the hosting activity's lifecycle and show a LoadingDialog while they run.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.dialog.UpdateEmailDailog;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SuccessRegisterPresenter extends BasePresenter<SuccessRegisterView>
        implements UpdateEmailDailog.OnUpdateEmailDialog {

    @Inject
    AppApiManager mApi;
    /**
     * Set by the activity from its intent extra; onUpdateEmail changes its email in place, so
     * later resends use the new address.
     */
    private RegisterBody registerBean;

    @Inject
    public SuccessRegisterPresenter() {
    }


    @Override
    public void onUpdateEmail(String regEmail) {
        // Throws NullPointerException if setRegisterBean has not stored a body yet.
        registerBean.email = regEmail;
        resend_register_email();
    }

    public void setRegisterBean(RegisterBody registerBean) {
        this.registerBean = registerBean;
    }

    /**
     * Posts the stored body to send_register_email again. A success shows the toast_01 text, and
     * app error codes are ignored.
     */
    public void resend_register_email() {
        mApi.getReq().send_register_email(registerBean).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String response) {
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.toast_01));
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }


}
