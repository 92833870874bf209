package com.jalrofen.bikewise.pro.network.parameter.req;

public class FeedBackMsgBody {

    public String feedbackId;//	反馈ID
    public String msg;	//	string	是	消息内容
    public String msgType;//	消息类型 1：用户回应的消息 2：管理员回应的消息

    /**
     * msgType is fixed at "1" for every instance built through this constructor.
     */
    public FeedBackMsgBody(String feedbackId, String msg) {
        this.feedbackId = feedbackId;
        this.msg = msg;
        this.msgType = "1";//用户回应的消息
    }
}
