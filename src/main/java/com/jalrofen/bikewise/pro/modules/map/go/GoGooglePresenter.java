/*
 * Google Maps version of the ride presenter. Fixes come from the GoogleMap my-location listener
 * and are exported only while the view reports recording. A one-second task turns latLngs into
 * Google LatLng points for mapListenerManager, and a one-second RxJava timer advances
 * ridingSeconds and sends BLE data through onTick(). setGoogleMap() must be called before start(),
 * finish() or onDestroy(), since each of them uses map. The first start() does the one-time setup,
 * while map.clear() and startCactus() run on every start().
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import android.location.Location;

import androidx.lifecycle.LifecycleOwner;

import com.jalrofen.bikewise.pro.base.common.utils.ThreadUtils;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.service.cactus.Cactus;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoGooglePresenter extends GoAllPresenter<GoAllView> {
    private boolean isFirst;
    private GoogleMap map;
    private Disposable mapDisposable;

    @Inject
    public GoGooglePresenter() {
    }
    @Override
    public void addOverlay() {
        // Each run rebuilds toDrawn from the whole latLngs list, so 4 stored points give 4 LatLng
        // objects in the same order. These go to onGoogleMapData together with the recording flag
        // and the raw list.
        simpleTask = new ThreadUtils.SimpleTask<ArrayList<LatLng>>() {

            @Override
            public ArrayList<LatLng> doInBackground() throws Throwable {
                ArrayList<LatLng> toDrawn = new ArrayList<>();
                for (int i = 0; i < latLngs.size(); i++) {
                    toDrawn.add(new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude));
                }
                return toDrawn;
            }

            @Override
            public void onSuccess(ArrayList<LatLng> toDrawn) {
                mapListenerManager.onGoogleMapData(get().isRecording(), toDrawn, latLngs);
            }
        };
        ThreadUtils.executeBySingleAtFixRate(simpleTask, 1, TimeUnit.SECONDS);
    }
    @Override
    public void start() {
        super.start();
        // Wipes everything drawn on the map on every start(), including starts after the first.
        map.clear();
        if (!isFirst) {
            isFirst = true;
            location();
            addOverlay();
            startMapDisposable();
        }
        startCactus();

    }

    @Override
    protected void startLocation() {
        // Fixes are exported only while isRecording() is true. Replacing this listener with null
        // stops them.
        map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (!get().isRecording()) {
                    return;
                }
                exportLatLng(new MyLatLng(location.getLatitude(), location.getLongitude()));
            }
        });
    }

    public void startMapDisposable() {
        // Disposing first keeps at most one timer alive, so ridingSeconds rises by exactly one per
        // second while recording.
        stopMapDisposable();
        // Each one-second tick on the main thread calls onTick.
        mapDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .doOnNext(aLong -> onTick())
                .subscribe();
    }

    public void stopMapDisposable() {
        // A handle that is already disposed is left in place. startMapDisposable() overwrites it
        // either way.
        if (mapDisposable != null && !mapDisposable.isDisposed()) {
            mapDisposable.dispose();
            mapDisposable = null;
        }
    }

    /**
     * While isRecording() is false, continue-send is switched off and ridingSeconds is left
     * unchanged. Otherwise ridingSeconds rises by one per tick.
     */
    private void onTick() {
        if (!get().isRecording()) {
            BleApiClient.getInstance().setContinueSend(false);
            return;
        }
        ridingSeconds++;
        send_CMD_BLE_60();
        setData();
    }

    @Override
    public void finish() {
        stopLocation();
    }


    private void stopLocation() {
        Cactus.getInstance().unregister(Utils.getApp());
        map.setOnMyLocationChangeListener(null);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Location and the timer are stopped before super.onDestroy() runs.
        stopLocation();
        stopMapDisposable();
        super.onDestroy(owner);
    }


    public void setGoogleMap(GoogleMap googleMap) {
        this.map = googleMap;
    }

}
