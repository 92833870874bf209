package com.jalrofen.bikewise.pro.network.parameter.req;

public class ModelBatteryBody {
    public String bikeId;//    string    是    车辆ID
    public String capacity;//    string    是    电池容量
    public String maxCapacity;//    string    是    最大容量
    public String residueCapacity;//    string    是    剩余容量
    public String sn;//    string    是    电池SN号
    public String useRate;//电池使用状况
    public String useNum; //已使用次数


    /**
     * Stores the seven strings exactly as given, with no parsing or range checks on the capacity
     * values.
     */
    public ModelBatteryBody(String bikeId, String capacity, String maxCapacity, String residueCapacity, String sn, String useRate, String useNum) {
        this.bikeId = bikeId;
        this.capacity = capacity;
        this.maxCapacity = maxCapacity;
        this.residueCapacity = residueCapacity;
        this.sn = sn;
        this.useRate = useRate;
        this.useNum = useNum;
    }

    /**
     * Leaves every field null until it is assigned.
     */
    public ModelBatteryBody() {
    }
}
