package com.jalrofen.bikewise.pro.service.cactus;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Keep-alive while riding: starts a foreground service with an ongoing notification, stopped when
 * the ride ends.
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
     * Repeated calls start the service once.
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
