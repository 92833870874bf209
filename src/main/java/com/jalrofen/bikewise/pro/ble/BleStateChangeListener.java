package com.jalrofen.bikewise.pro.ble;

import com.clj.fastble.data.BleDevice;

/**
 * @Description 蓝牙连接状态回调（主线程）
 */
public interface BleStateChangeListener {

    //开始连接
    void onStartConnect(boolean isConnecting);

    //连接失败，isTimeout 为 true 表示连接超时
    void onConnectFail(boolean isTimeout, BleDevice bleDevice);

    //连接成功（MTU 与通知都已就绪）
    void onConnectSuccess(BleDevice bleDevice);

    //断开连接，isActiveDisConnected 为 true 表示主动断开
    void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice);
}
