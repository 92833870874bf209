/*
 * Gives the download folder inside the app cache directory, creating it first when it does not
 * exist yet.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * 下载目录（应用缓存下的 download）
     */
    public static File getCacheFile() {
        File dir = new File(Utils.getApp().getCacheDir(), "download");
        dir.mkdirs();
        return dir;
    }
}
