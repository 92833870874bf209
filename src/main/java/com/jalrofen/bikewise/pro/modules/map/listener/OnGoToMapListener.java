package com.jalrofen.bikewise.pro.modules.map.listener;

import com.amap.api.maps.model.LatLng;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;

import java.util.List;

/**
 * 描述：go数据回调
 */
public interface OnGoToMapListener {
    /**
     * 单车数据
     *
     * @param datas
     */
    void onAdapterData(List<CarBleBean> datas);


    /**
     * 谷歌地图
     *
     * @param state
     * @param gooleData
     * @param m
     */
    void onGoogleMapData(boolean state, List<com.google.android.gms.maps.model.LatLng> gooleData, List<MyLatLng> m);


    /**
     * 高德地图
     *
     * @param state
     * @param gaodeData
     * @param m
     */
    void onGaodeMapData(boolean state, List<LatLng> gaodeData, List<MyLatLng> m);


}
