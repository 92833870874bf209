/*
 * Decodes big-endian unsigned fields from Bluetooth frames, encodes firmware sizes, and converts
 * ride figures between units and into display text. The byte helpers mask with 0xFF because Java
 * bytes are signed. The ride helpers chain together: kilometres go into getCarbonEmission, whose
 * result goes into getEconomyTree.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 蓝牙字节解析与骑行数据换算
 * 多字节数均为大端无符号；里程为公里，时长为秒
 */
public final class DataUtils {

    /**
     * 1 公里 = 0.621371 英里
     */
    private static final double KM_TO_MILE = 0.621371;
    /**
     * 1 米 = 3.28084 英尺
     */
    private static final double M_TO_FT = 3.28084;
    /**
     * 每公里减少碳排放（kg）
     */
    private static final double CARBON_PER_KM = 0.275;
    /**
     * 一棵树一年吸收的二氧化碳（kg）
     */
    private static final double CARBON_PER_TREE = 18.3;

    private DataUtils() {
    }

    public static int byteToInt(byte b) {
        // Example: byte 0xF0 is -16 in Java, and masking gives 240.
        return b & 0xFF;
    }

    /**
     * 两字节合成一个数（高位在前）
     */
    public static int twoBytesToInt(byte high, byte low) {
        // Example: high 0x01 and low 0x2C give 256 + 44 = 300.
        return (high & 0xFF) << 8 | (low & 0xFF);
    }

    /**
     * 四字节合成一个数（高位在前）
     */
    public static long parseRidingNum(byte[] bytes) {
        // A long keeps values above 0x7FFFFFFF positive, so FF FF FF FF gives 4294967295. Only
        // bytes[0..3] are read, and fewer than four bytes throws.
        long num = 0;
        for (int i = 0; i < 4; i++) {
            num = num << 8 | (bytes[i] & 0xFF);
        }
        return num;
    }

    public static String byteTo16(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(byteTo16(b));
        }
        return sb.toString();
    }

    /**
     * ASCII 文本，去掉首尾的 0 和空白
     */
    public static String byteToAsciiString(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII).trim();
    }

    /**
     * 固件大小（4 字节，高位在前），withCrc 为 true 时后接 crc8
     */
    public static byte[] int2Byte(int length, byte crc8, boolean withCrc) {
        byte[] bytes = new byte[withCrc ? 5 : 4];
        // >>> shifts in zeros from the left. Example: length 70000 (0x00011170) gives 00 01 11 70.
        bytes[0] = (byte) (length >>> 24);
        bytes[1] = (byte) (length >>> 16);
        bytes[2] = (byte) (length >>> 8);
        bytes[3] = (byte) length;
        if (withCrc) {
            bytes[4] = crc8;
        }
        return bytes;
    }

    /**
     * 公里数按单位换算：isKm 为公里，否则英里（速度同理 km/h 与 mph）
     */
    public static double getMileage(float value, boolean isKm) {
        return isKm ? value : getMph(value);
    }

    /**
     * 公里数（算碳排放、节约树木用）
     */
    public static double getMileage(float value) {
        return value;
    }

    public static double getMph(float value) {
        return value * KM_TO_MILE;
    }

    /**
     * 秒 → 小时
     */
    public static double getAllTime(float seconds) {
        return seconds / 3600d;
    }

    public static double getCarbonEmission(double km) {
        return km * CARBON_PER_KM;
    }

    public static double getEconomyTree(double km) {
        // Example: 100 km gives 27.5 kg of carbon, and 27.5 / 18.3 ≈ 1.5 trees.
        return getCarbonEmission(km) / CARBON_PER_TREE;
    }

    /**
     * 平均速度 = 里程 / 小时
     */
    public static double getAvgSpeed(double mileage, double hours) {
        // Zero or negative hours return 0 instead of dividing by zero.
        return hours <= 0 ? 0 : mileage / hours;
    }

    /**
     * 米 → 英尺
     */
    public static double getElevation(double meters) {
        return meters * M_TO_FT;
    }

    /**
     * 秒 → HH:mm:ss
     */
    public static String stringForTime(long seconds) {
        // Hours do not wrap at 24. Example: 90061 seconds gives 25:01:01.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * HH:mm:ss（或 mm:ss、秒数）→ 秒
     */
    public static long getStringForTime(String time) {
        long seconds = 0;
        for (String part : time.trim().split(":")) {
            // Each field multiplies the running total by 60, so 1:02:03 gives (1*60+2)*60+3 =
            // 3723. The cast drops fractional seconds, and a non-numeric part throws
            // NumberFormatException.
            seconds = seconds * 60 + (long) Double.parseDouble(part);
        }
        return seconds;
    }

    /**
     * 时段 0-23 → HH:00
     */
    public static String getTimePeriod(int hour) {
        return String.format(Locale.US, "%02d:00", hour);
    }
}
