/*
 * A dashboard that can be bound, with its image and bind type; the getters return both unchanged.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:可绑定的仪表
 */
public class WatchBean {
    public String img;
    /**
     * 1 扫码绑定 2 蓝牙搜索绑定
     */
    public int bindType;

    public String getImg() {
        return img;
    }

    public int getBindType() {
        return bindType;
    }
}
