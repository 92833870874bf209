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
     * @param isRecording
     * @param googleData
     * @param myLatLngs
     */
    void onGoogleMapData(boolean isRecording, List<com.google.android.gms.maps.model.LatLng> googleData, List<MyLatLng> myLatLngs);


    /**
     * 高德地图
     *
     * @param isRecording
     * @param gaodeData
     * @param myLatLngs
     */
    void onGaodeMapData(boolean isRecording, List<LatLng> gaodeData, List<MyLatLng> myLatLngs);


}
