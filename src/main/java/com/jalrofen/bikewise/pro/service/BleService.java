package com.jalrofen.bikewise.pro.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BleService extends Service {
    private Disposable mapDisposable;


    /**
     * Forwards the bytes unchanged to the shared BleApiClient instance.
     */
    public void write(byte[] data) {
        BleApiClient.getInstance().write(data);
    }

    // Emits the given location once per second to the consumer on the io scheduler
    public void startGetLocation(Location location, Consumer<? super MyLatLng> onNext) {
        // The Location getters are read on every tick, so the same coordinates repeat unless the
        // caller changes this Location object. A running emission of an earlier call is ended.
        stopMapDisposable();
        mapDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .map(aLong -> {
                    return new MyLatLng(location.getLatitude(), location.getLongitude());
                })
                .observeOn(Schedulers.io())
                .doOnNext(onNext)
                .subscribe();
    }

    public void stopMapDisposable() {
        // Calling this again, or before startGetLocation, does nothing.
        if (mapDisposable != null && !mapDisposable.isDisposed()) {
            mapDisposable.dispose();
            mapDisposable = null;
        }
    }

    public class MyBinder extends Binder {

        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder, but every binder returns this same service instance.
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        stopMapDisposable();
        super.onDestroy();
    }
}
