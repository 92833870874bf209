package com.jalrofen.bikewise.pro.network.parameter.req;

public class PostedBody {
    public String latitude;//    string    否    位置纬度
    public String locationAddress;//    string    否    位置地址
    public String longitude;//    string    否    位置经度
    public String content;//    string    否    内容
    public String imgs;//    string    否    图片地址,多张逗号隔开;例：com/demo/demo.jpg


    public PostedBody(String content, String imgs) {
        // Location fields start as empty strings rather than null, and this constructor gives no
        // way to set them.
        this.latitude = "";
        this.locationAddress = "";
        this.longitude = "";
        this.content = content;
        this.imgs = imgs;
    }
}
