// Stand-in for FastBle's com.clj.fastble.data.BleDevice (FastBle is not served): a peripheral seen by
// the stand-in radio, with the members the app calls (getMac, getScanRecord).
package com.clj.fastble.data;

public class BleDevice {

    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(String mac, byte[] scanRecord) {
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
