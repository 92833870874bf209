package com.jalrofen.bikewise.pro.ble;

/**
 * @Description 蓝牙帧组包与校验：[帧头 0x55][命令字][数据长度 N][数据 N 字节][校验和]
 * 校验和 = 帧头到数据区最后一字节的累加和取低 8 位
 */
public class CmdUtils {

    //帧头
    public static final byte HEAD = 0x55;

    /**
     * 组包，data 为 null 时数据长度为 0
     */
    public static byte[] cmdSum(byte cmd, byte[] data) {
        int len = data == null ? 0 : data.length;
        byte[] frame = new byte[len + 4];
        frame[0] = HEAD;
        frame[1] = cmd;
        frame[2] = (byte) len;
        if (len > 0) {
            System.arraycopy(data, 0, frame, 3, len);
        }
        frame[len + 3] = checkSum(frame, len + 3);
        return frame;
    }

    /**
     * 校验帧头、长度（整帧长度必须等于 N + 4）和校验和
     */
    public static boolean checkData(byte[] data) {
        if (data == null || data.length < 4 || data[0] != HEAD) {
            return false;
        }
        int len = data[2] & 0xFF;
        if (data.length != len + 4) {
            return false;
        }
        return data[len + 3] == checkSum(data, len + 3);
    }

    //前 count 个字节的累加和
    private static byte checkSum(byte[] data, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum;
    }
}
