/*
 * Writes a bitmap to a file in the given format, creating parent directories first. A null or
 * zero-sized bitmap, or any I/O error, returns false.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // Quality 100 is the highest setting. PNG ignores the quality value.
            return src.compress(format, 100, os);
        } catch (IOException e) {
            LogUtils.e("ImageUtils", e);
            return false;
        }
    }
}
