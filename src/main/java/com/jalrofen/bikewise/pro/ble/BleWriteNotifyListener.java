package com.jalrofen.bikewise.pro.ble;

import com.clj.fastble.exception.BleException;

/**
 * @Description 蓝牙写入结果与通知数据回调（主线程）
 */
public interface BleWriteNotifyListener {

    //分包写入成功：current / total 为当前包序号与总包数，justWrite 为刚写入的分包
    void onWriteSuccess(int current, int total, byte[] justWrite);

    //写入失败，cmd 为该帧的命令字
    void onWriteFailure(BleException exception, int cmd);

    //收到一条完整的通知帧
    void onCharacteristicChanged(byte[] data);
}
