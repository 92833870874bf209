/*
 * Pairs a hint text with a title; the constructor sets both, and callers read the public fields.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

public class AboutBikeBean {
    /**
     * 提示文本
     */
    public String hint;
    /**
     * 标题
     */
    public String title;

    public AboutBikeBean(String hint, String title) {
        this.hint = hint;
        this.title = title;
    }
}
