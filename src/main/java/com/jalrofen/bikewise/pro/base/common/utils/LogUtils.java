/*
 * Thin wrappers over android.util.Log that pick a tag and join the remaining arguments with
 * spaces.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.util.Log;

/**
 * 日志：多个参数时第一个为 tag
 */
public final class LogUtils {

    private static final String TAG = "BikeWise";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        Log.e(tag(contents), message(contents));
    }

    public static void d(Object... contents) {
        Log.d(tag(contents), message(contents));
    }

    private static String tag(Object[] contents) {
        // The first argument is a tag only when it is a String and more arguments follow. e("Net",
        // err) logs err under Net, while e("only") logs "only" under BikeWise.
        return contents.length > 1 && contents[0] instanceof String ? (String) contents[0] : TAG;
    }

    private static String message(Object[] contents) {
        StringBuilder sb = new StringBuilder();
        for (int i = contents.length > 1 && contents[0] instanceof String ? 1 : 0; i < contents.length; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        return sb.toString();
    }
}
