/*
 * Runs login as a chain of three server calls: login, then the user's device list, then the user's
 * profile. Each call is started from the previous call's onNext. Along the way it saves the login
 * body, user, profile and a device-list flag in Hawk, replaces the stored device rows, sends a
 * LoginEvent and finally calls the view's loginSuccess. One loading dialog, kept in a field, stays
 * open across the whole chain. It is closed on an error or when the chain ends. captchaImage and
 * user_sms_send are separate single calls that do not touch the dialog field.
 */
package com.jalrofen.bikewise.pro.modules.login;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.greendao.CommonDaoUtils;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserSmsBody;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginView> {
    @Inject
    AppApiManager mApi;
    /**
     * Created in login and used by every later step of the chain. It is null until login first
     * runs, which is why each callback checks it before cancelling.
     */
    private LoadingDialog loadingDialog;

    @Inject
    public LoginPresenter() {
    }

    public void login(String email, String phone, String password, String code) {
        // A view must be attached before this is called, because get() is used here without a null
        // check.
        loadingDialog = new LoadingDialog(get().getBaseActivity());
        loadingDialog.show();

        LoginBody loginBody = new LoginBody(email, phone,password,code);
        // The last observeOn delivers callbacks on the main thread, so the callbacks may touch the
        // dialog and the view. bindToLifecycle ends the stream along with the activity's
        // lifecycle.
        mApi.getReq().login(loginBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserBean>() {
                    @Override
                    public void onNext(UserBean bean) {
                        super.onNext(bean);
                        // The request body is saved only after a successful reply. The dialog is
                        // left open because the chain goes on to the next call.
                        Hawk.put("ACTION_KEY_LOGIN_BEAN", loginBody);
                        Hawk.put("ACTION_KEY_LOGIN_USER", bean);
                        // The dialog stays up here; the device-list and profile calls are what
                        // close it.
                        bike_user_list();

                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        // An app error code at this first step ends the chain. Only the dialog
                        // needs closing, because nothing has been saved to Hawk yet.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is closed here only when the inherited isOnNext flag is
                        // false. After a successful onNext, the next call in the chain is left to
                        // close it.
                        if (!isOnNext && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        super.onComplete();
                    }
                });
    }


    /**
     * 我的 护驾端设备
     */
    private void bike_user_list() {
        // Fetches the device list only after a successful login. The list is passed on to user
        // instead of being saved here, so it is stored only once the profile has also arrived.
        mApi.getReq().bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>() {
                    @Override
                    public void onNext(List<CarDeviceBean> list) {
                        super.onNext(list);
                        user(list);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        // A failure at this step removes the saved user entry, while the saved
                        // login body stays.
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                    }

                    @Override
                    public void onComplete() {
                        if (!isOnNext && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        super.onComplete();
                    }
                });
    }

    /**
     * Fetches an image captcha and passes it to the view. Error codes are ignored and no dialog is
     * shown.
     */
    public void captchaImage() {
        mApi.getReq().captchaImage()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CaptchaBean>() {
                    @Override
                    public void onNext(CaptchaBean bean) {
                        // The view is skipped if none is attached when the reply arrives.
                        if (get() != null) {
                            get().captchaImageSuccess(bean);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }

                });
    }

    /**
     * 发送短信
     */
    public void user_sms_send(String imgCode, String phone, String uuid) {
        // Builds the body with a fixed "2" as its third value. A successful reply is ignored; only
        // a failure is reported back to the view.
        UserSmsBody body = new UserSmsBody(imgCode, phone, "2", uuid);
        mApi.getReq().user_sms_send(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String b) {
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        if (get() != null) {
                            get().user_sms_send_fail();
                        }
                    }

                });
    }

    /**
     * 查询个人信息
     */
    private void user(List<CarDeviceBean> bikeUserLists) {
        // Last step of the chain. bikeUserLists is the device list from bike_user_list and may be
        // null or empty. This subscriber is also given its own new LoadingDialog, separate from
        // the loadingDialog field.
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(UserData userData) {
                        super.onNext(userData);
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                        // Flag saved under ACTION_KEY_BIKE_LIST. It is 1 when at least one device
                        // came back and 2 otherwise. For example, a list of three devices gives 1,
                        // while an empty or null list keeps 2.
                        int bikeListStatus = 2;
                        if (bikeUserLists != null && bikeUserLists.size() > 0) {
                            bikeListStatus = 1;
                            CommonDaoUtils carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                            // deleteAll before insertMulti makes the local device table match this
                            // list exactly. With an empty list this block is skipped, so the old
                            // rows stay.
                            carDeviceBeanUtils.deleteAll();
                            carDeviceBeanUtils.insertMulti(bikeUserLists);
                        }
                        Hawk.put("ACTION_KEY_BIKE_LIST", bikeListStatus);

                        // Sent only after the profile, the flag and the device rows have been
                        // saved.
                        RxBus.send(new LoginEvent());

                        // The chain ends here, so the dialog opened in login is closed before the
                        // view is told.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        if (get() != null) {
                            get().loginSuccess();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        // As in bike_user_list, a failed profile call removes the saved user
                        // entry.
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                    }

                    @Override
                    public void onComplete() {
                        if (!isOnNext && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        super.onComplete();
                    }
                });
    }
}
