/*
 * Medal data: icon, name and English name strings, with no logic.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:勋章
 */
public class MedalBean {
    public String icon;
    public String name;
    public String enName;
}
