/*
 * Reads this app's version from PackageManager and launches the system installer for an APK file.
 * When the package lookup fails, the getters return fixed fallbacks: "" for the name and -1 for
 * the code.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    private static PackageInfo getPackageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // The long version code is cast to int, which keeps only its low 32 bits.
        return info == null ? -1 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * 安装 apk（经 FileProvider：authority 为 包名.fileprovider）
     */
    public static void installApp(File file) {
        if (!FileUtils.isFileExists(file)) {
            return;
        }
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file, otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is required because the
        // application context, not an activity, starts the installer.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
