/*
 * The outer class and its nested class both declare nothing, so neither carries data.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

public class PostedListBean {

    public static class PostedList {
    }
}
