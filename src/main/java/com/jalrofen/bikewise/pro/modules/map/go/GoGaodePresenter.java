/*
 * Runs a ride screen on the AMap location SDK. An AMapLocationClient reports fixes to
 * onLocationChanged, which passes them to the inherited exportLatLng only while the view reports
 * recording. The first start() calls the inherited location(), starts a one-second task that turns
 * latLngs into AMap points for mapListenerManager, and starts a one-second RxJava timer that
 * counts ridingSeconds and sends BLE data. finish() only pauses location updates, while onDestroy
 * tears down both the client and the timer.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ThreadUtils;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.service.cactus.Cactus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoGaodePresenter extends GoAllPresenter<GoAllView> implements
        AMapLocationListener {
    /**
     * Guards the one-time setup in start(). It is never reset, so later start() calls only re-run
     * super.start() and startCactus().
     */
    private boolean isFirst;
    /**
     * Null until init() runs, and null again after destroyLocation(). startLocation() rebuilds it
     * through init() when it is missing.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private Disposable bleDisposable;
    @Inject
    public GoGaodePresenter() {
    }

    /**
     * Can be called repeatedly: it disposes only a live subscription and always leaves
     * bleDisposable null.
     */
    public void stopBleDisposable() {
        if (bleDisposable != null && !bleDisposable.isDisposed()) {
            bleDisposable.dispose();
        }
        bleDisposable = null;
    }

    public void intervalBle() {
        // Disposing any earlier timer first keeps at most one subscription alive, so ridingSeconds
        // cannot advance twice per second.
        stopBleDisposable();

        // Ticks once per second on the main thread. Each tick where isRecording() is true adds one
        // to ridingSeconds, so 10 such ticks raise it by 10.
        bleDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .doOnNext(aLong -> {
                    // While isRecording() is false, continue-send is switched off and the tick is
                    // skipped without advancing ridingSeconds.
                    if (!get().isRecording()) {
                        BleApiClient.getInstance().setContinueSend(false);
                        return;
                    }
                    // The count is raised before send_CMD_BLE_60() and setData() run, so any read
                    // of ridingSeconds inside them sees the new value.
                    ridingSeconds++;
                    send_CMD_BLE_60();
                    setData();
                })
                .subscribe();
    }

    /**
     * Builds a fresh client on the application context with the default options and registers this
     * presenter as its listener. It does not start locating; startLocation() does that.
     */
    public void init() {
        //初始化client
        locationClient = new AMapLocationClient(Utils.getApp());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);

        // 设置定位监听
        locationClient.setLocationListener(this);
    }
    @Override
    public void addOverlay() {
        // Each run copies latLngs off the main thread into new AMap LatLng objects, so 3 stored
        // points give 3 points in the same order. onSuccess then hands the recording flag, the
        // converted list and the raw list to onGaodeMapData.
        simpleTask = new ThreadUtils.SimpleTask<ArrayList<com.amap.api.maps.model.LatLng>>() {

            @Override
            public ArrayList<com.amap.api.maps.model.LatLng> doInBackground() throws Throwable {
                ArrayList<com.amap.api.maps.model.LatLng> toDrawn = new ArrayList<>();
                for (int i = 0; i < latLngs.size(); i++) {
                    toDrawn.add(new com.amap.api.maps.model.LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude));
                }
                return toDrawn;
            }

            @Override
            public void onSuccess(ArrayList<com.amap.api.maps.model.LatLng> toDrawn) {
                mapListenerManager.onGaodeMapData(get().isRecording(), toDrawn, latLngs);
            }
        };
        // Called with a one-second argument; toDrawn is rebuilt from the whole list on every run
        // rather than appended to.
        ThreadUtils.executeBySingleAtFixRate(simpleTask, 1, TimeUnit.SECONDS);
    }


    @Override
    public void start() {
        super.start();
        if (!isFirst) {
            isFirst = true;
            location();
            addOverlay();
            intervalBle();
        }
        startCactus();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location or a non-zero error code is dropped without logging or forwarding.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                if (!this.get().isRecording()) {
                    return;
                }
                // A successful fix is exported only while isRecording() is true.
                exportLatLng(new MyLatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
            }
        }
    }
    @Override
    public void finish() {

        // Stops updates but keeps the client, so startLocation() can resume it without rebuilding
        // it.
        stopLocation();
    }
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(3000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        // This setter is static, so it sets the protocol for all option objects, not only mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * 开始定位
     *
     */
    @Override
    public void startLocation() {
        // Because destroyLocation() nulls the client, this branch lets startLocation() work again
        // after onDestroy.
        if(null == locationClient){
            LogUtils.e("MainActivity", "locationClient为空了");
            init();
        }
        if(null == locationOption){
            LogUtils.e("MainActivity", "locationOption为空了");
            locationOption = getDefaultOption();
        }
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        destroyLocation();
        stopBleDisposable();
    }

    private void destroyLocation() {
        // Clearing both fields lets a later startLocation() detect the missing client and rebuild
        // it.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 停止定位
     *
     */
    public void stopLocation(){
        // Cactus is unregistered on every call, even when locationClient is already null.
        Cactus.getInstance().unregister(Utils.getApp());
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }
}
