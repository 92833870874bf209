/*
 * Holds one status int in a process-wide singleton that callers read and set.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

/**
 * 记录应用是否经启动页正常启动（进程被回收后重建时为 STATUS_FORCE_KILLED）
 */
public class RestartUtils {

    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 2;

    private static final RestartUtils INSTANCE = new RestartUtils();

    /**
     * Starts as STATUS_FORCE_KILLED, so every new process reads -1 until setAppStatus stores
     * another value, such as STATUS_NORMAL.
     */
    private int appStatus = STATUS_FORCE_KILLED;

    private RestartUtils() {
    }

    public static RestartUtils getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
