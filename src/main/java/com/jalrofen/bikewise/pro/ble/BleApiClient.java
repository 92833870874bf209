/*
 * Keeps at most one BLE link through the FastBle BleManager singleton and reports its state to
 * registered listeners. connectToMac starts a connection, and on success setMtuAndNotify asks for
 * a larger MTU and then openNotify subscribes to the Rx characteristic; listeners hear
 * onConnectSuccess only after the subscription succeeds. Outgoing frames from write wait in
 * writeQueue, and writeNext sends one frame at a time, with writeDone clearing isWriting and
 * pulling the next. Incoming packets are appended to notifyBuffer and cut into whole frames by
 * CmdUtils.joinFrames before they reach the write/notify listeners. onActivityResult resumes a
 * connection that was waiting for Bluetooth to be turned on, and onDestroy drops the queue and the
 * link state.
 */
package com.jalrofen.bikewise.pro.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description 蓝牙客户端：同一时间只连一台设备，写入排队逐条发送，通知按长度字节拼成整帧后分发给监听者（主线程）
 */
public class BleApiClient {

    private static final String TAG = "BleApiClient";
    //打开蓝牙的请求码
    public static final int REQUEST_ENABLE_BT = 8956;
    //连接后申请的 MTU，一帧数据可一次发完
    private static final int MTU = 247;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile BleApiClient instance;

    /**
     * Bound to the main looper, so runOnMain can post work to the main thread from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let a listener add or remove itself while a callback loop is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<BleStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<BleWriteNotifyListener> writeNotifyListeners = new CopyOnWriteArrayList<>();
    /**
     * Pending frames in FIFO order; this object is also the lock that guards isWriting.
     */
    private final LinkedList<byte[]> writeQueue = new LinkedList<>();
    //收到的通知缓存，凑够一帧再分发
    private final ByteArrayOutputStream notifyBuffer = new ByteArrayOutputStream();

    /**
     * Read at each connect, notify and write, so a new Builder set with setBuilder takes effect
     * from the next such call.
     */
    private Builder builder = new Builder();
    //当前（或上一次）连接的设备
    private BleDevice bleDevice;
    /**
     * True from the poll in writeNext until writeDone, which keeps exactly one frame in flight;
     * only changed while holding the writeQueue lock.
     */
    private boolean isWriting;
    /**
     * Only stored here and cleared in onDestroy; nothing in this class acts on it.
     */
    private boolean isContinueSend;
    /**
     * When false, connectToMac never asks the system to turn Bluetooth on.
     */
    private boolean isShowBluetooth = true;
    //等待蓝牙打开后再连接的设备
    private String pendingMac;

    public static BleApiClient getInstance() {
        if (instance == null) {
            synchronized (BleApiClient.class) {
                if (instance == null) {
                    instance = new BleApiClient();
                }
            }
        }
        return instance;
    }

    private BleApiClient() {
    }

    public void addBleStateChangeListener(BleStateChangeListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeBleStateChangeListener(BleStateChangeListener listener) {
        stateListeners.remove(listener);
    }

    public void addBleWriteNotifyListener(BleWriteNotifyListener listener) {
        if (!writeNotifyListeners.contains(listener)) {
            writeNotifyListeners.add(listener);
        }
    }

    public void removeBleWriteNotifyListener(BleWriteNotifyListener listener) {
        writeNotifyListeners.remove(listener);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setShowBluetooth(boolean showBluetooth) {
        isShowBluetooth = showBluetooth;
    }

    public boolean bluetoothIsEnabled() {
        return BleManager.getInstance().isBlueEnable();
    }

    public boolean isContinueSend() {
        return isContinueSend;
    }

    public void setContinueSend(boolean continueSend) {
        isContinueSend = continueSend;
    }

    /**
     * 没有排队或正在发送的数据
     */
    public boolean isFree() {
        // The lock makes isWriting and the queue's emptiness a single consistent reading.
        synchronized (writeQueue) {
            return !isWriting && writeQueue.isEmpty();
        }
    }

    public void startScan(BleScanCallback callback) {
        BleManager.getInstance().scan(callback);
    }

    public void stopScan() {
        BleManager.getInstance().cancelScan();
    }

    /**
     * 连接设备：已连着别的设备时先主动断开。isUserAction 为用户操作，蓝牙未打开时请求打开
     */
    public void connectToMac(String mac, boolean isUserAction) {
        // Only a user action with isShowBluetooth set asks for Bluetooth and remembers the MAC for
        // onActivityResult; the method does not return here, so the connect below still runs.
        if (!bluetoothIsEnabled() && isUserAction && isShowBluetooth) {
            pendingMac = mac;
            BleManager.getInstance().enableBluetooth();
        }
        // Same MAC and already connected: success is reported again without reconnecting. A
        // different MAC is disconnected first, so only one link is kept.
        if (bleDevice != null && isConnected(bleDevice)) {
            if (bleDevice.getMac().equals(mac)) {
                // A local copy makes the posted lambda report the device as it was now, even if
                // bleDevice changes before the lambda runs.
                BleDevice device = bleDevice;
                runOnMain(() -> {
                    for (BleStateChangeListener listener : stateListeners) {
                        listener.onConnectSuccess(device);
                    }
                });
                return;
            }
            BleManager.getInstance().disconnect(bleDevice);
        }
        // Timeout and retry settings are pushed to BleManager before every connect; the defaults
        // are a 10 s timeout and 0 retries.
        BleManager.getInstance()
                .setConnectOverTime(builder.connectOverTime)
                .setReConnectCount(builder.reConnectCount, builder.reConnectInterval);
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (BleStateChangeListener listener : stateListeners) {
                    listener.onStartConnect(true);
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                LogUtils.e(TAG, "连接失败：" + exception);
                for (BleStateChangeListener listener : stateListeners) {
                    // isTimeout is true only for ERROR_CODE_TIMER; every other failure reports
                    // false.
                    listener.onConnectFail(exception.getCode() == BleException.ERROR_CODE_TIMER, device);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, int status) {
                // Success is not reported yet. The buffer is reset so that leftover bytes from a
                // previous link are not joined into the first frame.
                bleDevice = device;
                synchronized (notifyBuffer) {
                    notifyBuffer.reset();
                }
                setMtuAndNotify(device);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {
                LogUtils.e(TAG, "断开连接：" + isActiveDisConnected);
                for (BleStateChangeListener listener : stateListeners) {
                    listener.onDisConnected(isActiveDisConnected, device);
                }
            }
        });
    }

    //先申请 MTU，再打开通知，都完成后才算连接成功
    private void setMtuAndNotify(BleDevice device) {
        BleManager.getInstance().setMtu(device, MTU, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                //MTU 申请失败仍按 20 字节分包
                BleManager.getInstance().setSplitWriteNum(20);
                openNotify(device);
            }

            @Override
            public void onMtuChanged(int mtu) {
                // Each write loses 3 bytes of the MTU to the ATT header, so an MTU of 247 gives
                // 244 data bytes per packet.
                BleManager.getInstance().setSplitWriteNum(mtu - 3);
                openNotify(device);
            }
        });
    }

    private void openNotify(BleDevice device) {
        BleManager.getInstance().notify(device, builder.serviceFRxUUID, builder.serverRxUUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                for (BleStateChangeListener listener : stateListeners) {
                    listener.onConnectSuccess(device);
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtils.e(TAG, "打开通知失败：" + exception);
                // A failed subscription drops the link and reports a non-timeout failure, so
                // listeners never see success without notifications.
                BleManager.getInstance().disconnect(device);
                for (BleStateChangeListener listener : stateListeners) {
                    listener.onConnectFail(false, device);
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // One packet can yield zero, one or several frames, and each is handed to every
                // listener in order.
                for (byte[] frame : joinFrames(data)) {
                    for (BleWriteNotifyListener listener : writeNotifyListeners) {
                        listener.onCharacteristicChanged(frame);
                    }
                }
            }
        });
    }

    /**
     * 通知可能被拆成多包：拼出完整帧
     */
    private List<byte[]> joinFrames(byte[] data) {
        // notifyBuffer is shared with the reset in onConnectSuccess, so both lock on it.
        synchronized (notifyBuffer) {
            return CmdUtils.joinFrames(notifyBuffer, data);
        }
    }

    private boolean isConnected(BleDevice device) {
        // Matches by MAC against FastBle's live list instead of trusting bleDevice, which keeps
        // the last device after a disconnect.
        for (BleDevice connected : BleManager.getInstance().getAllConnectedDevice()) {
            if (connected.getMac().equals(device.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 写入一帧：排队逐条发送，失败时回调该帧的命令字
     */
    public void write(byte[] data) {
        synchronized (writeQueue) {
            writeQueue.add(data);
        }
        // If a frame is already in flight, writeNext returns at once and the queued frame goes out
        // from writeDone later.
        runOnMain(this::writeNext);
    }

    private void writeNext() {
        byte[] data;
        synchronized (writeQueue) {
            if (isWriting || writeQueue.isEmpty()) {
                return;
            }
            data = writeQueue.poll();
            isWriting = true;
        }
        // Byte 1 is the command byte of a CmdUtils frame; frames shorter than 2 bytes report -1.
        // For example, 55 37 01 02 8F gives cmd 0x37 (55).
        int cmd = data.length > 1 ? data[1] & 0xFF : -1;
        BleManager.getInstance().write(bleDevice, builder.serviceFTxUUID, builder.serverTxUUID, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                for (BleWriteNotifyListener listener : writeNotifyListeners) {
                    listener.onWriteSuccess(current, total, justWrite);
                }
                // FastBle reports each split packet separately, and the frame counts as done only
                // on the last one; a 300-byte frame with 244-byte packets finishes at current 2 of
                // total 2.
                if (current == total) {
                    writeDone();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtils.e(TAG, "写入失败：" + cmd + " " + exception);
                for (BleWriteNotifyListener listener : writeNotifyListeners) {
                    listener.onWriteFailure(exception, cmd);
                }
                // A failure also frees the queue, so later frames still go out; the failed frame
                // is not retried.
                writeDone();
            }
        });
    }

    private void writeDone() {
        synchronized (writeQueue) {
            isWriting = false;
        }
        writeNext();
    }

    /**
     * 打开蓝牙的结果：打开了就连接等待中的设备
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this class's request code with RESULT_OK resumes the connection. pendingMac is
        // cleared first, and isUserAction is false, so Bluetooth is not requested again.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK && pendingMac != null) {
            String mac = pendingMac;
            pendingMac = null;
            connectToMac(mac, false);
        }
    }

    /**
     * 断开当前设备并清空待发数据；单例保留，下次登录后可继续使用
     */
    public void onDestroy() {
        // Resetting isWriting together with the clear lets the next write start at once.
        synchronized (writeQueue) {
            writeQueue.clear();
            isWriting = false;
        }
        if (bleDevice != null) {
            BleManager.getInstance().disconnect(bleDevice);
        }
        // getBleDevice returns null from here until the next successful connect.
        bleDevice = null;
        pendingMac = null;
        isContinueSend = false;
        stopScan();
    }

    private void runOnMain(Runnable runnable) {
        // Runs inline when already on the main thread; otherwise the runnable is posted and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Fluent settings: the Rx service and characteristic pair is used for notifications, and the
     * Tx pair for writes.
     */
    public static class Builder {
        //默认的服务与特征（设备信息里没有 UUID 时使用）
        private String serviceFRxUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
        private String serverRxUUID = "0000fff1-0000-1000-8000-00805f9b34fb";
        private String serviceFTxUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
        private String serverTxUUID = "0000fff2-0000-1000-8000-00805f9b34fb";
        /**
         * Times are in milliseconds: a 10 s connect timeout and 5 s between retries.
         */
        private long connectOverTime = 10 * 1000L;
        private int reConnectCount = 0;
        private long reConnectInterval = 5 * 1000L;

        public Builder setServiceFRxUUID(String serviceFRxUUID) {
            this.serviceFRxUUID = serviceFRxUUID;
            return this;
        }

        public Builder setServerRxUUID(String serverRxUUID) {
            this.serverRxUUID = serverRxUUID;
            return this;
        }

        public Builder setServiceFTxUUID(String serviceFTxUUID) {
            this.serviceFTxUUID = serviceFTxUUID;
            return this;
        }

        public Builder setServerTxUUID(String serverTxUUID) {
            this.serverTxUUID = serverTxUUID;
            return this;
        }

        public Builder setConnectOverTime(long connectOverTime) {
            this.connectOverTime = connectOverTime;
            return this;
        }

        public Builder setReConnectCount(int count, long interval) {
            this.reConnectCount = count;
            this.reConnectInterval = interval;
            return this;
        }
    }
}
