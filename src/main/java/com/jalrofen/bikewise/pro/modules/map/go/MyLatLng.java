package com.jalrofen.bikewise.pro.modules.map.go;

/**
 * 轨迹点经纬度
 */
public class MyLatLng {

    public double latitude;
    public double longitude;
    /**
     * Time of the fix in epoch ms.
     */
    public long timestamp;

    public MyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = System.currentTimeMillis();
    }
}
