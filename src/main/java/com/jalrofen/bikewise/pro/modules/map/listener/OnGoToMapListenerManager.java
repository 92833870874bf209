/*
 * Forwards ride data to any number of OnGoToMapListener instances. It implements the same
 * interface, so the ride side can call it like one listener. Each call goes to every registered
 * listener in registration order, with the same arguments.
 */
package com.jalrofen.bikewise.pro.modules.map.listener;

import com.amap.api.maps.model.LatLng;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the ride screen's data to every open map screen. A listener may remove itself while it is
 * being called: CopyOnWriteArrayList iterates over a snapshot.
 */
public class OnGoToMapListenerManager implements OnGoToMapListener {

    /**
     * CopyOnWriteArrayList copies on each add and remove. A broadcast that is already running
     * keeps the listeners it started with, even if one is added or removed during it.
     */
    private final List<OnGoToMapListener> listeners = new CopyOnWriteArrayList<>();

    public void addOnGoToMapListener(OnGoToMapListener listener) {
        // Null is ignored, and a listener that is already present (by equals) is not added again.
        // A screen that registers twice still gets each call only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnGoToMapListener(OnGoToMapListener listener) {
        // Removing a listener that was never registered does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onAdapterData(List<CarBleBean> datas) {
        for (OnGoToMapListener listener : listeners) {
            listener.onAdapterData(datas);
        }
    }

    @Override
    public void onGoogleMapData(boolean isRecording, List<com.google.android.gms.maps.model.LatLng> googleData, List<MyLatLng> myLatLngs) {
        for (OnGoToMapListener listener : listeners) {
            listener.onGoogleMapData(isRecording, googleData, myLatLngs);
        }
    }

    @Override
    public void onGaodeMapData(boolean isRecording, List<LatLng> gaodeData, List<MyLatLng> myLatLngs) {
        for (OnGoToMapListener listener : listeners) {
            listener.onGaodeMapData(isRecording, gaodeData, myLatLngs);
        }
    }
}
