/*
 * Builds paths under the app's private files directory and computes the CRC-8 used to check
 * Bluetooth payloads.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import java.io.File;

/**
 * 文件路径与校验
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 骑行数据日志文件
     */
    public static String getRideLogPath() {
        return new File(Utils.getApp().getFilesDir(), "log/ride_log.txt").getAbsolutePath();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 临时图片目录
     */
    public static String getTempPhotoParentPath() {
        File dir = new File(Utils.getApp().getFilesDir(), "photo");
        // The result of mkdirs is not checked, so the path is returned even if the directory could
        // not be created.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 新的临时图片文件路径
     */
    public static String getTempPhotoPath() {
        // Names come from the current time in milliseconds, so two calls within the same
        // millisecond get the same path.
        return new File(getTempPhotoParentPath(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * CRC-8（多项式 x^8+x^2+x+1 即 0x07，初值 0，不反转）
     * 固件升级（0x22）与广播包校验都用它，仪表端算法相同
     */
    public static byte calcCrc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // Each input bit shifts crc left by one, XORing 0x07 when the top bit falls off,
                // and & 0xFF keeps crc in one byte. Example: the single byte 0x01 gives 0x07.
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }
}
