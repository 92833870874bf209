/*
 * Resolves string resources and shows long toasts with the application context.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 长提示，任意线程可调用（切到主线程显示）
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showLong(@StringRes int resId) {
        showLong(Utils.getApp().getText(resId));
    }

    public static void showLong(CharSequence text) {
        // On the main thread the toast shows at once. Other threads, including ones with no
        // Looper, post it through the main Handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
        } else {
            MAIN.post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show());
        }
    }
}
