package com.jalrofen.bikewise.pro.network.parameter.req;

public class FeedBackBody {
    public String type;//    string    是    反馈类型 1：问题反馈 2：故障反馈
    public String imgs;//    string    否    图片地址,多张逗号隔开;例：com/demo/demo.jpg
    public String desc;//    string    是    反馈内容
    public String title;


    public FeedBackBody(String desc, String imgs, String type) {
        this.desc = desc;
        this.imgs = imgs;
        // title is always set to an empty string and is never taken from a caller.
        this.title = "";
        this.type = type;
    }
}
