/*
 * Base subscriber for app requests that adds app-wide handling of server error codes on top of
 * RemoteSubscriber. The constructors only pass their arguments up to the parent. Codes 3001 and
 * 3002 log the user out. Any other code shows a matching localized message and then goes to the
 * onAppErrorCode hook, which subclasses can override.
 */
package com.jalrofen.bikewise.pro.network;

import android.app.Dialog;
import android.content.Context;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;
import com.jalrofen.bikewise.pro.base.network.network.RemoteSubscriber;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

public abstract class AppRemoteSubscriber<T> extends RemoteSubscriber<T> {

    public AppRemoteSubscriber() {
        super();
    }

    public AppRemoteSubscriber(boolean isShowNetError) {
        super(isShowNetError);
    }

    public AppRemoteSubscriber(Context context) {
        super(context);
    }

    public AppRemoteSubscriber(Dialog dialog) {
        super(dialog);
    }

    public AppRemoteSubscriber(Dialog dialog, boolean isShowNetError) {
        super(dialog, isShowNetError);
    }

    public AppRemoteSubscriber(Context context, Dialog dialog) {
        super(context, dialog);
    }

    public AppRemoteSubscriber(Context context, Dialog dialog, boolean isShowNetError) {
        super(context, dialog, isShowNetError);
    }

    /**
     * For 3001 or 3002, the stored login and user data are deleted and the bike list is reset to
     * 0. A toast is shown, the activity stack is unwound to MainActivity, and a LoginEvent is
     * posted. onAppErrorCode is not called in this branch.
     */
    @Override
    protected void onErrorCode(int code, String msg) {
        //根据code 判断是否token失效
        if (code == 3002 || code == 3001) {
            Hawk.delete(Global.ACTION_KEY_LOGIN_USER);
            Hawk.delete(Global.ACTION_KEY_USER_DATA);
            Hawk.put(Global.ACTION_KEY_BIKE_LIST, 0);
            ToastUtils.showLong(R.string.error_27);
            ActivityUtils.finishToActivity(MainActivity.class, false);
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.isChangeFragment = true;
            // isChangeFragment is set before sending so that subscribers on the bus can tell this
            // logout apart from other login events.
            RxBus.send(loginEvent);
        } else {

            //根据code 提示msg
            int id = getResId("error_" + code);
            if (id != 0) {
                ToastUtils.showLong(Utils.getApp().getString(id));
            }
            onAppErrorCode(code,msg);
        }
    }

    /**
     * This hook does nothing by default. It runs after any toast, for every code except the two
     * logout codes.
     */
    protected void onAppErrorCode(int code, String msg) {

    }
}
