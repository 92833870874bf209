package com.jalrofen.bikewise.pro.service.cactus;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * 保活：骑行时启动前台服务（带常驻通知），骑行结束停止
 */
public class Cactus {

    private static final Cactus INSTANCE = new Cactus();

    private boolean isRegistered;

    private Cactus() {
    }

    public static Cactus getInstance() {
        return INSTANCE;
    }

    /**
     * 重复调用只启动一次
     */
    public synchronized void register(Context context) {
        if (isRegistered) {
            return;
        }
        isRegistered = true;
        ContextCompat.startForegroundService(context, new Intent(context, CactusService.class));
    }

    public synchronized void unregister(Context context) {
        if (!isRegistered) {
            return;
        }
        isRegistered = false;
        context.stopService(new Intent(context, CactusService.class));
    }

    public synchronized boolean isRegistered() {
        return isRegistered;
    }
}
