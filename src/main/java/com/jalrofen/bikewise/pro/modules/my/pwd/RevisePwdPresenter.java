/*
 * Sends the password-change request for the change-password screen. user_password_old wraps both
 * passwords in a UserPwdOldBody, shows a LoadingDialog while the call runs, and ties the
 * subscription to the activity's lifecycle. On success it clears locally stored login and vehicle
 * data, posts a LoginEvent and closes the screen.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.UserPwdOldBody;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RevisePwdPresenter extends BasePresenter<RevisePwdView> {

  @Inject
  public RevisePwdPresenter() {
  }

  public void user_password_old(String oldPassword,String newPassword) {
    UserPwdOldBody userPwdOldBody = new UserPwdOldBody(oldPassword, newPassword);
    // Results are delivered on the main thread, which the toast and finish() in onNext rely on.
    mApi.getReq()
        .user_password_old(userPwdOldBody)
        .observeOn(Schedulers.io())
        .compose(get().getBaseActivity().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
          @Override
          public void onNext(String result) {
            // Stored user and vehicle data is removed before the LoginEvent is sent and the
            // activity is finished.
            ToastUtils.showLong(R.string.revise_pwd_success);
            //移除本地数据库车辆信息
            DaoUtilsStore.getInstance().getCarDeviceBeanUtils().deleteAll();
            //清除登录信息
            Hawk.delete("ACTION_KEY_LOGIN_USER");
            Hawk.delete("ACTION_KEY_USER_DATA");
            //清除缓存车辆列表
            Hawk.delete("ACTION_KEY_BIKE_LIST");
            // Both event flags are set before RxBus.send, so the event goes out with them filled
            // in.
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.isChangeFragment = true;
            loginEvent.is_request_bike_user_list = 2;
            RxBus.send(loginEvent);
            get().getBaseActivity().finish();
          }

          @Override protected void onAppErrorCode(int errorCode, String msg) {
          }
        });
  }
}
