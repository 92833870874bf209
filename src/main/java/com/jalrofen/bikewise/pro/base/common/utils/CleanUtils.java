/*
 * Empties the app cache, database, external cache and custom directories, and clears Glide's
 * caches. The directory methods keep the directory itself and delete only what is inside it.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.os.Environment;

import com.bumptech.glide.Glide;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoManager;

import java.io.File;

/**
 * 清除缓存
 */
public final class CleanUtils {

    private CleanUtils() {
    }

    public static boolean cleanInternalCache() {
        return deleteFilesInDir(Utils.getApp().getCacheDir());
    }

    /**
     * 删除数据库文件（先关闭连接，下次访问时重建）
     */
    public static boolean cleanInternalDbs() {
        // Closing first releases the open database file. DaoManager then reopens it and recreates
        // the tables on the next access.
        DaoManager.getInstance().closeConnection();
        return deleteFilesInDir(new File(Utils.getApp().getApplicationInfo().dataDir, "databases"));
    }

    public static boolean cleanExternalCache() {
        // Returns false without touching the directory when external storage is not mounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteFilesInDir(Utils.getApp().getExternalCacheDir());
    }

    public static boolean cleanCustomDir(String dirPath) {
        return deleteFilesInDir(new File(dirPath));
    }

    /**
     * Glide 内存缓存（主线程）与磁盘缓存（子线程）
     */
    public static void clearImageAllCache() {
        Glide.get(Utils.getApp()).clearMemory();
        // Glide requires clearDiskCache to run off the main thread, hence the new thread, while
        // clearMemory must run on the main thread.
        new Thread(() -> Glide.get(Utils.getApp()).clearDiskCache()).start();
    }

    private static boolean deleteFilesInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            // A null, missing or non-directory path counts as success, so having nothing to delete
            // returns true.
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subdirectories are emptied first because File.delete fails on a non-empty
                    // directory. The nested result is ignored, but the delete that follows still
                    // reports anything left behind.
                    deleteFilesInDir(file);
                }
                if (!file.delete()) {
                    // Stops at the first failure and leaves the remaining entries in place.
                    return false;
                }
            }
        }
        return true;
    }
}
