/*
 * Holds the user's ride totals and today's distances as strings and parses the ones callers read.
 * Today's figures become float, total mileage becomes double, and total riding time goes through
 * DataUtils.getAllTime. Each getter returns 0 for null or empty.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;

public class BikeRecordBean {

    /**
     * 累计里程，
     */
    public String sumMileage;
    /**
     * 骑行热量
     */
    public String sumCalorie;
    /**
     * 今日骑行里程
     */
    public String todayMileage;
    /**
     * 今日自行车出行里程
     */
    public String todayNotMileage;
    /**
     * 车中拆算碳量
     */
    public String sumCarbonEmission;
    /**
     * 车种树
     */
    public String sumEconomyTree;
    /**
     * 车行时间
     */
    public String sumRidingTime;


    public float getTodayMileage() {
        return !TextUtils.isEmpty(todayMileage) ? Float.parseFloat(todayMileage) : 0;
    }

    public float getTodayNotMileage() {
        return !TextUtils.isEmpty(todayNotMileage) ? Float.parseFloat(todayNotMileage) : 0;
    }

    /**
     * @return 累计里程
     */
    public double getSumMileage() {
        // Parses through Float, so the result keeps only float precision: "12.3" becomes about
        // 12.300000190734863, not 12.3.
        return !TextUtils.isEmpty(sumMileage) ? (double) Float.parseFloat(sumMileage) : 0;
    }

    public double getSumRidingTime() {
        return !TextUtils.isEmpty(sumRidingTime)? DataUtils.getAllTime(Float.parseFloat(sumRidingTime)) :0;
    }
}
