/*
 * Unread counts for the red-dot badges: fault and system messages, plus newly synced offline ride
 * days. Getters return the ints unchanged, and each defaults to 0.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:红点消息数
 */
public class MsgHotBean {
    /**
     * 未读故障消息数
     */
    public int bikeNum;
    /**
     * 未读系统消息数
     */
    public int userNum;
    /**
     * 新同步的离线骑行天数
     */
    public int notTrackDone;

    public int getBikeNum() {
        return bikeNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public int getNotTrackDone() {
        return notTrackDone;
    }
}
