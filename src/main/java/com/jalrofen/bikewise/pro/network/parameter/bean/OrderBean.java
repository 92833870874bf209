/*
 * Order request: payment channel, product number and source, each set directly on its field.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:下单
 */
public class OrderBean {
    public String payChannel;
    public String productNo;
    public String source;

    public OrderBean() {
    }
}
