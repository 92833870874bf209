package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:下单返回
 */
public class OrderResultBean {
    /**
     * 支付页面地址
     */
    public String payUrl;
}
