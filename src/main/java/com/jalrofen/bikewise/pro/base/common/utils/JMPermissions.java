/*
 * Matches runtime permission requests to their results by request code. request() finds the
 * missing permissions, stores the listener under a new code and asks the system.
 * onRequestPermissionsResult() looks up the code, removes it, and reports either that all were
 * granted or the denied and never-ask lists. The listener map and the counter are static and have
 * no locking; permission results arrive on the main thread.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * 运行时权限
 * request() 发起请求，Activity 在 onRequestPermissionsResult 里把结果交回 onRequestPermissionsResult()
 */
public final class JMPermissions {

    /**
     * Maps request codes to listeners. An entry lives from request() until its result is
     * delivered, so a result that never arrives leaves its entry in place.
     */
    private static final SparseArray<OnRequestPermissionsListener> LISTENERS = new SparseArray<>();
    /**
     * Incremented once per request that actually asks the system.
     */
    private static int nextRequestCode = 0x100;

    private JMPermissions() {
    }

    public interface OnRequestPermissionsListener {
        /**
         * 全部权限已授予
         */
        <T> void onAllPermissionsGranted(T customDatas);

        /**
         * @param deniedPermissions   被拒绝的权限
         * @param neverAskPermissions 被拒绝且不再询问的权限
         */
        void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> neverAskPermissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，已全部授予时直接回调
     */
    public static void request(Activity activity, String[] permissions, OnRequestPermissionsListener listener) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // When nothing needs asking, the activity itself is passed as the custom data.
            listener.onAllPermissionsGranted(activity);
            return;
        }
        // & 0xFFFF keeps the code in the low 16 bits, the range FragmentActivity accepts. Example:
        // a counter value of 0x10000 maps to 0.
        int requestCode = nextRequestCode++ & 0xFFFF;
        LISTENERS.put(requestCode, listener);
        // Only the missing permissions are requested, so the result lists contain only those.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    /**
     * 由 Activity.onRequestPermissionsResult 调用
     *
     * @return 是否为 request() 发起的请求
     */
    public static boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        OnRequestPermissionsListener listener = LISTENERS.get(requestCode);
        if (listener == null) {
            return false;
        }
        // The entry is removed before reporting, so each code triggers its listener once.
        LISTENERS.remove(requestCode);
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // If grantResults is shorter than permissions, the missing entries count as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // After a denial, a false rationale result is read as "don't ask again", so the
                // permission is also added to neverAsk.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onAllPermissionsGranted(activity);
        } else {
            listener.onPermissionsDenied(denied, neverAsk);
        }
        return true;
    }
}
