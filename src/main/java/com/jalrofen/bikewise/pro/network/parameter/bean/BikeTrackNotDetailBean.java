/*
 * Holds one ride's summary figures: distance, speeds, riding time, calorie, carbon, tree figures
 * and a time-period code. Distance and top speed go through DataUtils.getMileage, with or without
 * an isKM flag choosing the unit. Riding time goes through getAllTime, and the period code goes
 * through getTimePeriod. Empty strings give 0, or "0.00" for calorie.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;

public class BikeTrackNotDetailBean {
    /**
     * 车id
     */
    public String bikeId;
    /**
     * 拆算碳量
     */
    public String carbonEmission;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 经济树
     */
    public String economyTree;
    /**
     * 骑行日期
     */
    public String ridingDate;
    /**
     * 里程
     */
    public String mileage;
    /**
     * 骑行时间
     */
    public String ridingTime;
    /**
     * 最大速度
     */
    public String maxSpeed;
    /**
     * 平均速度
     */
    public String avgSpeed;
    /**
     * 消耗热量
     */
    public String calorie;
    /**
     * 时间段
     */
    public String timePeriod;

    /**
     * 最大速度
     */
    public float getMaxSpeed(boolean isKM) {
        return TextUtils.isEmpty(maxSpeed) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(maxSpeed), isKM);
    }

    /**
     * 消耗热量
     */
    public String getCalorie() {
        // Returns the raw string, so the calorie keeps the format it was sent in; only a missing
        // value becomes "0.00".
        return TextUtils.isEmpty(calorie) ? "0.00" : calorie;
    }

    /**
     * 里程
     */
    public float getMileage(boolean isKM) {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage), isKM);
    }

    /**
     * 里程
     */
    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(mileage));
    }

    public long getRidingTimeDouble() {
        // Returns the raw riding time cut to a whole long, without getAllTime's conversion: "95.7"
        // gives 95.
        return TextUtils.isEmpty(ridingTime) ? 0 : (long) Float.parseFloat(ridingTime);
    }

    /**
     * 骑行时长
     */
    public double getRidingTime() {
        return TextUtils.isEmpty(ridingTime) ? 0 : DataUtils.getAllTime(Float.parseFloat(ridingTime));
    }

    /**
     * @return 时段
     */
    public String getTimePeriod() {
        // Truncates the period code before the lookup, so "3.0" and "3.9" both pass 3; an empty
        // value passes 0.
        return DataUtils.getTimePeriod(TextUtils.isEmpty(timePeriod) ? 0 : (int) Float.parseFloat(timePeriod));
    }

    public int getTimePeriodInt(){
        return TextUtils.isEmpty(timePeriod) ? 0 : (int) Double.parseDouble(timePeriod);
    }
}
