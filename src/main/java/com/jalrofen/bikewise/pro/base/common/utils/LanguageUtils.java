/*
 * Reads the first locale of the application's configuration to tell Chinese display text apart
 * from the mainland-China case.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * 语言判断
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    private static Locale getLocale() {
        return ConfigurationCompat.getLocales(Utils.getApp().getResources().getConfiguration()).get(0);
    }

    /**
     * 中国大陆（用高德地图）
     */
    public static boolean isZh() {
        Locale locale = getLocale();
        // An empty country counts as mainland, so plain zh or zh_CN give true, while zh_TW gives
        // false here yet true in isZhText.
        return "zh".equals(locale.getLanguage()) && (TextUtils.isEmpty(locale.getCountry()) || "CN".equals(locale.getCountry()));
    }

    /**
     * 界面文字为中文
     */
    public static boolean isZhText() {
        return "zh".equals(getLocale().getLanguage());
    }
}
