/*
 * Version info for the app or the dashboard firmware. Its getters turn null or empty text into "",
 * and a boolean reports which kind it is.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

/**
 * @describe:版本信息（APP 或 仪表固件）
 */
public class SysVersion {
    public int versionCode;
    public String versionName;
    public String desc;
    /**
     * 下载地址
     */
    public String downLink;
    /**
     * 1 APP安装包 2 仪表固件
     */
    public int type;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return TextUtils.isEmpty(versionName) ? "" : versionName;
    }

    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    /**
     * true APP, false 固件
     */
    public boolean getType() {
        // Any type other than 1, including the default 0, counts as firmware.
        return type == 1;
    }
}
