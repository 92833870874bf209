/*
 * Cancels every notification this application has shown, using the application context from Utils.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationUtils {

    private NotificationUtils() {
    }

    public static void cancelAll() {
        NotificationManagerCompat.from(Utils.getApp()).cancelAll();
    }
}
