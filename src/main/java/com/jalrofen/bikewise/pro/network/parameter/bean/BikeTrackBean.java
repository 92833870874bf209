/*
 * Describes one recorded ride in a track list: start time, mileage, riding time, unit flag and
 * sampled GPS points. Getters parse the strings, with fallbacks for empty values. getStartTime
 * formats the start time through CalendarUtil, and getAverage divides mileage by riding time
 * turned into hours via DataUtils.getStringForTime.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;

import java.util.List;

public class BikeTrackBean {
    /**
     * 车id
     */
    public String id;
    /**
     * 对应国家 1 是公里
     */
    public String km;
    /**
     * 月日
     */
    public String date;
    /**
     * 采样点经纬度
     */
    public List<PointList> pointList;
    /**
     * 里程
     */
    public String mileage;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 骑行时间
     */
    public String ridingTime;
    /**
     * 开始点图片
     */
    public String pointImg;
    /**
     * 开始点id
     */
    public String pointId;


    public double getMileage() {
        return !TextUtils.isEmpty(mileage) ? Double.parseDouble(mileage) : 0;
    }

    public boolean isKm() {
        // A missing km value counts as true; otherwise only the number 1 gives true, and 0 or 2
        // give false.
        return TextUtils.isEmpty(km) || Integer.parseInt(km) == 1;
    }

    public int getDate() {
        return !TextUtils.isEmpty(date) ? Integer.parseInt(date) : 1;
    }

    public Long getStartTimeLong() {
        return !TextUtils.isEmpty(startTime) ? Long.parseLong(startTime) : 0;
    }

    /**
     * @return 月日
     */
    public String getStartTime() {
        return CalendarUtil.formatDefaultMonthDay(getStartTimeLong());
    }

    /**
     * 均速速度
     */
    public float getAverage() {
        // The value from getStringForTime is divided by 3600 to get hours: 5400 gives 1.5, so a
        // mileage of 30 averages 20.
        float hours = ((!TextUtils.isEmpty(ridingTime) ? DataUtils.getStringForTime(ridingTime) : 0)) / 3600f;
        if (hours == 0) { // 避免除以零
            return 0;
        }
        return (float) (getMileage() / hours);
    }

    public static class PointList {
        /**
         * 经度
         */
        public String longitude;
        /**
         * 纬度
         */
        public String latitude;
        /**
         * 当前采样点时间
         */
        public String timestamp;


        public double getLatitude() {
            // Missing coordinates fall back to 0, which puts the point at 0,0 rather than dropping
            // it.
            return TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        }

        public double getLongitude() {
            return TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        }
    }

}
