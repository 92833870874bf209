/*
 * Identifies the device maker by comparing fixed names with Build.MANUFACTURER and Build.BRAND.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.os.Build;

/**
 * 手机厂商判断
 */
public final class RomUtils {

    private RomUtils() {
    }

    private static boolean is(String... names) {
        for (String name : names) {
            // The comparison ignores case and either field is enough, so a phone whose brand is
            // HONOR counts for isHuawei. A null Build field just fails the comparison.
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme");
    }
}
