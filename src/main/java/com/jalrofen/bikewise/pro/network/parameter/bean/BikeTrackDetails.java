/*
 * Holds the full detail of one ride: speeds, altitude, calorie, carbon and tree figures, mileage,
 * riding time, rider name and avatar, and the GPS points. Most numeric fields start as "0", so
 * their getters return 0 when the field is never assigned. The getters also return 0 when a field
 * is set to null or empty. getCreateTime formats the creation timestamp through CalendarUtil.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;

import java.util.List;

public class BikeTrackDetails {
    /**
     * 海拔高度
     */
    public String altitudeHeight = "0";
    /**
     * 爬升高度
     */
    public String altitudeUp = "0";
    /**
     * 平均速度
     */
    public String avgSpeed = "0";
    /**
     * 消耗能量
     */
    public String calorie = "0";
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 碳排放
     */
    public String carbonEmission = "0";
    /**
     * 昵称
     */
    public String nickName = "0";
    /**
     * 经济树
     */
    public String economyTree = "0";
    /**
     * 最大速度
     */
    public String maxSpeed = "0";
    /**
     * 里程
     */
    public String mileage = "0";
    /**
     * 经纬度信息
     */
    public List<PointList> pointList;
    /**
     * 时长
     */
    public String ridingTime = "0";
    /**
     * 头像
     */
    public String headName;


    public String getCreateTime() {
        // createTime has no default and no empty check. A null, "" or "1.5" value makes
        // Long.parseLong throw NumberFormatException, so it must hold a whole number string.
        return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
    }

    public float getMaxSpeed() {
        return !TextUtils.isEmpty(maxSpeed) ? Float.parseFloat(maxSpeed) : 0;
    }

    public float getEconomyTree() {
        return !TextUtils.isEmpty(economyTree) ? Float.parseFloat(economyTree) : 0;
    }

    public float getCalorie() {
        return !TextUtils.isEmpty(calorie) ? Float.parseFloat(calorie) : 0;
    }

    public float getCarbonEmission() {
        return !TextUtils.isEmpty(carbonEmission) ? Float.parseFloat(carbonEmission) : 0;
    }

    public float getAvgSpeed() {
        return !TextUtils.isEmpty(avgSpeed) ? Float.parseFloat(avgSpeed) : 0;
    }


    public float getAltitudeHeight() {
        return !TextUtils.isEmpty(altitudeHeight) ? Float.parseFloat(altitudeHeight) : 0;
    }

    public float getAltitudeUp() {
        return !TextUtils.isEmpty(altitudeUp) ? Float.parseFloat(altitudeUp) : 0;
    }

    public double getMileage() {
        // Mileage alone is parsed as double, unlike the float getters above.
        return !TextUtils.isEmpty(mileage) ? Double.parseDouble(mileage) : 0;
    }

    /**
     * Mirrors BikeTrackBean.PointList field for field but is a separate type, so a list of one
     * cannot be passed where the other is expected.
     */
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
            return TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        }

        public double getLongitude() {
            return TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        }


    }
}
