package com.jalrofen.bikewise.pro.network.parameter.req;

/**
 * Has no constructor of its own, so every field stays null until it is assigned.
 */
public class BikeTrackNotBody {

    public String bikeId;//	string	是	车辆ID
    public String timePeriod;//	string	是	时间段
    public String mileage;//	string	是	总里程（KM）
    public String userId;//	string	是	用户ID
    public String ridingTime;//	string	是	骑行时间（分钟为单位）
    public String maxSpeed;//	string	是	最大速度（公/小时）
    public String avgSpeed;//	string	是	平均速度
    public String calorie;//	string	是	卡路里
    public String economyTree;//	string	是	可节约的树数量
    public String carbonEmission;//	string	是	碳排放
    public String ridingDate;//	string	是	骑行日期
}
