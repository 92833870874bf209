/*
 * Reply to a posted feedback message: feedback id, creation time and message text.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

/**
 * @describe:反馈留言返回
 */
public class FeedBackMsgBean {
    public String feedbackId;
    public String createTime;
    public String msg;
}
