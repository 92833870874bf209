package com.jalrofen.bikewise.pro.network.parameter.req;

import java.util.List;

/**
 * @describe: 车辆骑行记录
 */

public class BikeTrackBody {
    public String bikeId;//    string    是    车辆ID
    public String startTime;//    string    是    开始骑行日期
    public String mileage;//    string    是    总里程（KM）
    public String ridingTime;//    string    是    骑行时间（秒为单位）
    public String maxSpeed;//    string    是    最大速度（公/小时）
    public String avgSpeed;//    string    是    平均速度
    public String calorie;//    string    是    卡路里
    public String altitudeHeight;//    string    是    海拔最高（米/小时）
    public String altitudeUp;//    string    是    上升幅度（米/每小时）
    public String economyTree;//    string    是    可节约的树数量
    public String carbonEmission;//    string    是    碳排放
    public String pointImg;//    string    是    骑行路线图
    /**
     * Each point carries longitude, latitude and timestamp, all as strings.
     */
    public List<PointList> pointList;//    骑行点数据

    /**
     * It is static, so points can be built without an enclosing BikeTrackBody instance.
     */
    public static class PointList {
        public String longitude;//    string    是    经度
        public String latitude;//    string    是    纬度
        public String timestamp;//    string    是    时间戳
    }
}
