/*
 * Navigation-service plan: number, name, English name and price, all kept as strings.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:导航服务套餐
 */
public class ProductBean {
    public String no;
    public String name;
    public String nameEn;
    public String price;
}
