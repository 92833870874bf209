/*
 * Holds only the remaining days of navigation service, as an int that defaults to 0.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:导航服务剩余天数
 */
public class TightsQueryBean {
    public int residueDay;
}
