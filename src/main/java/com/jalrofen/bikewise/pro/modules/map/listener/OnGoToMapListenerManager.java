package com.jalrofen.bikewise.pro.modules.map.listener;

import com.amap.api.maps.model.LatLng;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述：go数据分发，骑行页把数据交给所有已打开的地图页
 * 监听者可以在回调里移除自己（CopyOnWriteArrayList 遍历的是快照）
 */
public class OnGoToMapListenerManager implements OnGoToMapListener {

    private final List<OnGoToMapListener> listeners = new CopyOnWriteArrayList<>();

    public void addOnGoToMapListener(OnGoToMapListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnGoToMapListener(OnGoToMapListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onAdapterData(List<CarBleBean> datas) {
        for (OnGoToMapListener listener : listeners) {
            listener.onAdapterData(datas);
        }
    }

    @Override
    public void onGoogleMapData(boolean state, List<com.google.android.gms.maps.model.LatLng> gooleData, List<MyLatLng> m) {
        for (OnGoToMapListener listener : listeners) {
            listener.onGoogleMapData(state, gooleData, m);
        }
    }

    @Override
    public void onGaodeMapData(boolean state, List<LatLng> gaodeData, List<MyLatLng> m) {
        for (OnGoToMapListener listener : listeners) {
            listener.onGaodeMapData(state, gaodeData, m);
        }
    }
}
