/*
 * Holds riding totals as strings and exposes them as numbers: each numeric getter turns a null,
 * empty or unparseable string into 0 instead of throwing, so callers need no checks. userId and
 * sumCarbonEmission have no getter and are read from the fields.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

import android.text.TextUtils;

/**
 * @describe: 实时共享消息
 */

public class BikeRealTimeBody {

    public String userId;//    string    否    用户ID
    public String bikeId;//    string    否    车辆ID
    public String sumTime;//    string    否    总时间（分为单位）
    public String sumMileage;//    string    否    总里程公里
    public String sumCalorie;//    string    否    总卡路里（千卡）
    public String maxSpeed;//    string    否    最大速（公里/每小时）
    public String avgSeep;//    string    否    平均速度（公里/每小时）
    public String sumCarbonEmission;

    public BikeRealTimeBody() {
    }

    /**
     * 车辆ID
     */
    public String getBikeId() {
        // Returns an empty string in place of null, so callers can display or compare it directly.
        return TextUtils.isEmpty(bikeId) ? "" : bikeId;
    }

    /**
     * 总时间（分为单位）
     */
    public float getSumTime() {
        try {
            // Null or empty gives 0 without parsing; otherwise "12.5" yields 12.5f, while "abc"
            // throws and the catch returns 0.
            return TextUtils.isEmpty(sumTime) ? 0 : Float.parseFloat(sumTime);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 总里程公里
     */
    public float getSumMileage() {
        try {
            return TextUtils.isEmpty(sumMileage) ? 0 : Float.parseFloat(sumMileage);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 总卡路里（千卡）
     */
    public float getSumCalorie() {
        try {
            return TextUtils.isEmpty(sumCalorie) ? 0 : Float.parseFloat(sumCalorie);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 最大速（公里/每小时）
     */
    public float getMaxSpeed() {
        try {
            return TextUtils.isEmpty(maxSpeed) ? 0 : Float.parseFloat(maxSpeed);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 平均速度（公里/每小时）
     */
    public float getAvgSpeed() {
        try {
            // Reads the avgSeep field, whose name differs from the getter, so a rename must touch
            // both.
            return TextUtils.isEmpty(avgSeep) ? 0 : Float.parseFloat(avgSeep);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Takes every field in declaration order and stores the strings unchanged; parsing waits until
     * a getter is called.
     */
    public BikeRealTimeBody(String userId, String bikeId, String sumTime, String sumMileage, String sumCalorie, String maxSpeed, String avgSeep, String sumCarbonEmission) {
        this.userId = userId;
        this.bikeId = bikeId;
        this.sumTime = sumTime;
        this.sumMileage = sumMileage;
        this.sumCalorie = sumCalorie;
        this.maxSpeed = maxSpeed;
        this.avgSeep = avgSeep;
        this.sumCarbonEmission = sumCarbonEmission;
    }
}
