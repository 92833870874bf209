// Stand-in for FastBle's com.clj.fastble.exception.BleException (FastBle is not served): the error
// handed to the connect, notify, MTU and write callbacks.
package com.clj.fastble.exception;

public class BleException {

    //连接超时
    public static final int ERROR_CODE_TIMER = 100;
    //其他错误（未连接、蓝牙未打开、特征不存在）
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
