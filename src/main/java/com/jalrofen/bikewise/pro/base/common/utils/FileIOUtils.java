/*
 * Writes a string to a file as UTF-8 and reads a whole file into memory. Both methods log a
 * failure and report it through the return value (false or null) instead of throwing.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * 写入文本（UTF-8），append 为 true 时追加；父目录不存在时创建
     */
    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // Fails early when a missing parent directory cannot be created. A path with no parent is
        // written relative to the working directory.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // When append is false, an existing file is truncated. try-with-resources closes the
        // stream on every path.
        try (OutputStream os = new FileOutputStream(file, append)) {
            os.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", e);
            return false;
        }
    }

    public static byte[] readFile2BytesByStream(File file) {
        // A directory or a missing file returns null, the same as a read error.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file)) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, so a file of any length ends up whole in
            // one array.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return os.toByteArray();
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", e);
            return null;
        }
    }
}
