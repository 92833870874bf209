// Stand-in for FastBle's com.clj.fastble.BleManager (FastBle is not served): the members the app's
// BleApiClient and screens call. Its radio is not Android Bluetooth but the stand-in bikes in
// standin.bike.BikesInRange: scanning lists their advertisements, a connect links to the bike with that
// MAC (or times out when none is in range), writes are split into packets of the split size and handed
// to the bike, and the bike's notifications come back. Every callback arrives on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.bike.BikesInRange;
import standin.bike.StandInBike;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private static final long SCAN_TIME_OUT = 10_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();

    private Application context;
    // the phone's Bluetooth switch of this stand-in radio
    private boolean blueEnable = true;
    private long connectOverTime = 10_000L;
    private int reConnectCount = 0;
    private long reConnectInterval = 5_000L;
    private int splitWriteNum = 20;

    private BleScanCallback scanCallback;
    private List<BleDevice> scanResult;
    private final Runnable scanEnd = this::finishScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public boolean isBlueEnable() {
        return blueEnable;
    }

    /**
     * Switches the radio on and tells the app as the system does, with ACTION_STATE_CHANGED / STATE_ON.
     */
    public void enableBluetooth() {
        if (blueEnable) {
            return;
        }
        blueEnable = true;
        if (context != null) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
            intent.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF);
            intent.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
            context.sendBroadcast(intent);
        }
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Link link : links.values()) {
            list.add(link.device);
        }
        return list;
    }

    // ---------------- scan ----------------

    public void scan(BleScanCallback callback) {
        if (!blueEnable || scanCallback != null) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanCallback = callback;
        scanResult = new ArrayList<>();
        handler.post(() -> callback.onScanStarted(true));
        // Every bike in range is reported at once, right after the start, rather than one by one
        // as a radio would pick each up. The scan still runs the full time-out unless cancelled.
        for (StandInBike bike : BikesInRange.all()) {
            handler.post(() -> {
                if (scanCallback != callback) {
                    return;
                }
                BleDevice device = new BleDevice(bike.getMac(), bike.getScanRecord());
                scanResult.add(device);
                callback.onScanning(device);
            });
        }
        handler.postDelayed(scanEnd, SCAN_TIME_OUT);
    }

    public void cancelScan() {
        if (scanCallback != null) {
            handler.removeCallbacks(scanEnd);
            handler.post(scanEnd);
        }
    }

    private void finishScan() {
        BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        callback.onScanFinished(scanResult);
    }

    // ---------------- connect ----------------

    public void connect(String mac, BleGattCallback callback) {
        // Returns nothing, unlike FastBle's connect, which hands back the BluetoothGatt.
        StandInBike inRange = BikesInRange.find(mac);
        BleDevice device = new BleDevice(mac, inRange == null ? null : inRange.getScanRecord());
        handler.post(callback::onStartConnect);
        if (!blueEnable) {
            handler.post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!")));
            return;
        }
        attempt(device, callback, reConnectCount, connectOverTime);
    }

    private void attempt(BleDevice device, BleGattCallback callback, int retries, long overTime) {
        StandInBike bike = BikesInRange.find(device.getMac());
        Link link = new Link(bike, device, callback);
        if (bike != null && bike.connect(link)) {
            links.put(device.getMac(), link);
            handler.post(() -> callback.onConnectSuccess(device, 0));
            return;
        }
        // nothing answers: the attempt runs out after the connect time-out
        handler.postDelayed(() -> {
            if (retries > 0) {
                handler.postDelayed(() -> attempt(device, callback, retries - 1, overTime), reConnectInterval);
            } else {
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMER, "Timeout Exception Occurred!"));
            }
        }, overTime);
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.remove(device.getMac());
        if (link == null) {
            return;
        }
        link.bike.disconnect(link);
        handler.post(() -> link.callback.onDisConnected(true, link.device, 0));
    }

    // ---------------- GATT ----------------

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link == null) {
            handler.post(() -> callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        // No GATT exchange takes place: the agreed MTU is whatever the bike answers, and
        // onMtuChanged follows on the next main-thread turn.
        int agreed = link.bike.requestMtu(mtu);
        handler.post(() -> callback.onMtuChanged(agreed));
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link == null || !link.bike.hasNotify(uuidService, uuidNotify)) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    link == null ? "This device not connect!" : "this characteristic not support notify!")));
            return;
        }
        link.notifyCallback = callback;
        handler.post(callback::onNotifySuccess);
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link == null || !link.bike.hasWrite(uuidService, uuidWrite)) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    link == null ? "This device not connect!" : "this characteristic not support write!")));
            return;
        }
        // No GATT write is made. Each packet is handed straight to the bike, and its success is
        // reported in the same main-thread step.
        int total = (data.length + splitWriteNum - 1) / splitWriteNum;
        boolean[] failed = {false};
        for (int i = 0; i < total; i++) {
            int current = i + 1;
            byte[] packet = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, current * splitWriteNum));
            handler.post(() -> {
                if (failed[0]) {
                    return;
                }
                if (links.get(link.device.getMac()) != link) {
                    failed[0] = true;
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                    return;
                }
                link.bike.write(packet);
                callback.onWriteSuccess(current, total, packet);
            });
        }
    }

    /**
     * One link between this radio and a bike; the bike talks back through it.
     */
    private class Link implements StandInBike.Central {
        final StandInBike bike;
        final BleDevice device;
        final BleGattCallback callback;
        BleNotifyCallback notifyCallback;

        Link(StandInBike bike, BleDevice device, BleGattCallback callback) {
            this.bike = bike;
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onNotify(byte[] value) {
            handler.post(() -> {
                if (links.get(device.getMac()) == this && notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onLost() {
            if (links.remove(device.getMac(), this)) {
                handler.post(() -> callback.onDisConnected(false, device, 8));
            }
        }
    }
}
