/*
 * Holds a fault code and its description, plus name, read and solve strings, with no logic.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

public class BikeBean {
    /**
     * 故障码
     */
    public String code;
    /**
     * 表示对故障码的详情
     */
    public String desc;
    public String name;
    public String read;
    public String solve;
}
