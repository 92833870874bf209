/*
 * Returns the display width in pixels from the application's resource display metrics.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
