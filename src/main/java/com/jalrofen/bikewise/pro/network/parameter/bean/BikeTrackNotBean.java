/*
 * Summarises one ride as date, mileage and riding time strings. The date is formatted as month and
 * day through CalendarUtil, and the riding time is turned into text through
 * DataUtils.stringForTime. getAverage divides mileage by the riding time in hours.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;

public class BikeTrackNotBean {
    /**
     * 日期
     */
    public String date;
    /**
     * 里程
     */
    public String mileage;
    /**
     * 骑行时间
     */
    public String ridingTime;


    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : Float.parseFloat(mileage);
    }

    public String getDate() {
        return CalendarUtil.formatDefaultMonthDay(Long.parseLong(date));
    }

    public String getRidingTime() {
        return DataUtils.stringForTime(TextUtils.isEmpty(ridingTime) ? 0 : (long) Double.parseDouble(ridingTime));
    }

    public float getAverage() {
        // ridingTime is cut to a whole number before dividing by 3600: "5400.9" becomes 5400,
        // which gives 1.5 hours.
        float hours = ((TextUtils.isEmpty(ridingTime) ? 0 : (long) Double.parseDouble(ridingTime))) / 3600f;
        if (hours == 0) { // 避免除以零
            return 0;
        }
        return getMileage() / hours;
    }
}
