/*
 * Formats millisecond timestamps or Dates as text in the default time zone. A new SimpleDateFormat
 * is created on each call because that class is not thread-safe when shared.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文字（参数为毫秒）
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd（接口请求用）
     */
    public static String formatYearMonthDay(Date date) {
        // Locale.US keeps ASCII digits in request parameters whatever the device language. The
        // display formats below use the default locale instead.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String formatDefaultMonthDay(long millis) {
        return format("MM-dd", new Date(millis));
    }

    public static String formatDefaultYearMonthDay(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    public static String formatYearMonthDayHourDay(long millis) {
        return format("yyyy-MM-dd HH:mm", new Date(millis));
    }
}
