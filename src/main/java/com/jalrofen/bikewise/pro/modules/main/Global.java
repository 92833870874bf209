/*
 * Holds the Hawk storage keys shared across the app and a few static helpers that read them: the
 * login user bean, cached user data, the selected bike id and its distance unit. getBikeId
 * combines the stop flag with the stored bike id. isKm looks up its data by whatever id getBikeId
 * returns, so the stop flag affects both.
 */
package com.jalrofen.bikewise.pro.modules.main;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

public class Global {

    /**
     * Prefix only: getBikeRealTime appends an underscore and a bike id to form the real key.
     */
    public static final String ACTION_KEY_BIKE_REAL_TIME_BODY = "ACTION_KEY_BIKE_REAL_TIME_BODY";

    public static final String ACTION_KEY_RECORD_SHARE_BEAN = "ACTION_KEY_RECORD_SHARE_BEAN";

    public static final String ACTION_KEY_RECORD_SHARE_CONTENT = "ACTION_KEY_RECORD_SHARE_CONTENT";

    /**
     * 登录用户 token bean
     */
    public static final String ACTION_KEY_LOGIN_USER = "ACTION_KEY_LOGIN_USER";

    /**
     * 为 true 时当前不选择任何车机
     */
    public static final String ACTION_KEY_STOP_BIKE = "ACTION_KEY_STOP_BIKE";

    public static final String ACTION_KEY_BIKE_MAC = "ACTION_KEY_BIKE_MAC";

    public static final String ACTION_KEY_BIKE_LIST = "ACTION_KEY_BIKE_LIST";

    /**
     * car id
     */
    public static final String ACTION_KEY_BIKE_ID = "ACTION_KEY_BIKE_ID";

    /**
     * 用户的个人信息缓存
     */
    public static final String ACTION_KEY_USER_DATA = "ACTION_KEY_USER_DATA";

    /**
     * 登录信息
     */
    public static final String ACTION_KEY_LOGIN_BEAN = "ACTION_KEY_LOGIN_BEAN";

    public static final String ACTION_KEY_BLE_SOFT_VERSION = "ACTION_KEY_BLE_SOFT_VERSION";

    /**
     * 是否显示过导航说明
     */
    public static final String ACTION_GO_HINT = "ACTION_GO_HINT";


    public static final String ACTION_GO_COURSE = "ACTION_GO_COURSE";

    /**
     * 是否已同意协议
     */
    public static final String ACTION_GO_XIEYI = "ACTION_GO_XIEYI";

    /**
     * 上次的选择语言
     */
    public static final String ACTION_KEY_LAST_LANGUAGE = "ACTION_KEY_LAST_LANGUAGE";


    public static UserData getUserData() {
        // Returns null when no user data has been cached.
        return Hawk.get(ACTION_KEY_USER_DATA, null);
    }

    /**
     * 车辆实时数据的存储 key
     */
    public static String getBikeRealTime(String bikeId) {
        // For bike id "42" the key is ACTION_KEY_BIKE_REAL_TIME_BODY_42, so each bike keeps its
        // own real-time entry.
        return ACTION_KEY_BIKE_REAL_TIME_BODY + "_" + bikeId;
    }


    /**
     * 用户是否登录了?
     */
    public static boolean isLogin() {
        UserBean userBean = Hawk.get(ACTION_KEY_LOGIN_USER);
        // A stored bean with an empty or null token still counts as logged out.
        return userBean != null && !TextUtils.isEmpty(userBean.token);
    }


    /**
     * 当前车辆是否以KM为单位,没有记录时默认为KM
     */
    public static boolean isKm() {
        // The Ble31 data is stored under the bike id itself as the Hawk key, not under one of the
        // constants above.
        BleAnalyseBean.Ble31 ble31 = Hawk.get(Global.getBikeId(), null);
        if (ble31 != null) {
            return ble31.isKm();
        }
        return true;
    }

    /**
     * 当前选择中的 车机id
     */
    public static String getBikeId() {
        // The stop flag wins over the stored id: while it is true the id is reported as empty even
        // if ACTION_KEY_BIKE_ID still holds a value.
        boolean isStop = Hawk.get(Global.ACTION_KEY_STOP_BIKE, false);
        if (isStop) {
            return "";
        }
        return Hawk.get(Global.ACTION_KEY_BIKE_ID, "");
    }


}
