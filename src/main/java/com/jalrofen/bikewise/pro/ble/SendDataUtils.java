/*
 * Builds the data areas of outgoing commands, which a caller passes to CmdUtils.cmdSum with the
 * command byte. The exception is cmdFile, which returns complete 0x24 frames ready for
 * BleApiClient.write.
 */
package com.jalrofen.bikewise.pro.ble;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 蓝牙下发命令的数据区
 */
public class SendDataUtils {

    //固件升级每包的数据字节数
    public static final int FILE_PACKET_SIZE = 128;

    /**
     * 0x37 查询数据：sub 为子帧 1 统计 / 2 设置 / 3 电池
     */
    public static byte[] CMD_BLE_37(int sub) {
        return new byte[]{(byte) sub};
    }

    /**
     * 0x06 蓝牙授时：年(减 2000)、月、日、时、分、秒
     */
    public static byte[] CMD_BLE_06() {
        Calendar calendar = Calendar.getInstance();
        // The year is sent minus 2000, and Calendar.MONTH counts from 0, so +1 gives 1–12.
        return new byte[]{(byte) (calendar.get(Calendar.YEAR) - 2000), (byte) (calendar.get(Calendar.MONTH) + 1)
                , (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) calendar.get(Calendar.HOUR_OF_DAY)
                , (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.SECOND)};
    }

    /**
     * 0x32 设置：item 为设置项 1-9，value 两字节高位在前（与 0x33 应答相同）
     */
    public static byte[] CMD_BLE_32(int item, int value) {
        // The value is sent high byte first; 300 becomes 0x01, 0x2C.
        return new byte[]{(byte) item, (byte) (value >> 8), (byte) value};
    }

    /**
     * 0x39 天、时、分、秒
     */
    public static byte[] CMD_BLE_39(int day, int hour, int min, int second) {
        return new byte[]{(byte) day, (byte) hour, (byte) min, (byte) second};
    }

    /**
     * 0x60 请求一帧实时数据（应答 0x61）
     */
    public static byte[] CMD_BLE_60() {
        return new byte[]{0x01};
    }

    /**
     * 固件分包：每包是完整的 0x24 帧，数据区为 [包序号高位][包序号低位][最多 128 字节固件]，包序号从 0 开始
     */
    public static List<byte[]> cmdFile(byte[] file) {
        List<byte[]> list = new ArrayList<>();
        // A 300-byte file gives packets 0, 1 and 2 carrying 128, 128 and 44 bytes, each data area
        // at most 130 bytes; an empty file gives an empty list.
        for (int start = 0, index = 0; start < file.length; start += FILE_PACKET_SIZE, index++) {
            int count = Math.min(FILE_PACKET_SIZE, file.length - start);
            byte[] data = new byte[count + 2];
            // The packet number is split high byte, then low byte, so it fits two bytes up to
            // 65535.
            data[0] = (byte) (index >> 8);
            data[1] = (byte) index;
            System.arraycopy(file, start, data, 2, count);
            list.add(CmdUtils.cmdSum((byte) 0x24, data));
        }
        return list;
    }
}
