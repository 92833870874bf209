/*
 * Holds one motor fault code entry: the code, Chinese and English descriptions, model id, device
 * name, solution and updater, as plain fields.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

public class BikeCodeBean {
    /**
     * 电机故障码
     */
    public String code;
    /**
     * 对电机故障码的详情（中文）
     */
    public String desc;
    /**
     * 对电机故障码的详情（英文）
     */
    public String descEn;
    /**
     * 表示设备所属Model
     */
    public String modelId;
    /**
     * 设备名称
     */
    public String name;
    /**
     * 电机故障码解决方案
     */
    public String solve;
    /**
     * 电机故障码更新者
     */
    public String updateBy;
}
