/*
 * Static helpers that start and finish activities using Utils.ACTIVITY_LIST, whose last entries
 * are treated as the top of the stack. Activities are started from the topmost activity that is
 * not finishing, or from the application context when there is none. The finish methods loop over
 * a copy of the list, so changes to the shared list during finish() do not affect the loop.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 跳转与关闭
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * 栈顶 Activity，没有时为 null
     */
    public static Activity getTopActivity() {
        // Walks from the end and skips activities that are already finishing, so an activity that
        // is closing is never used to start the next one.
        for (int i = Utils.ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITY_LIST.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        startActivity(extras, clz, 0, 0);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        Activity top = getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise Android throws.
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition must follow startActivity and needs an activity. Passing 0 for
        // both animations means the default, so the call is skipped.
        if (top != null && (enterAnim != 0 || exitAnim != 0)) {
            top.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityForResult(Bundle extras, Activity activity, Class<? extends Activity> clz, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 关闭 clz 之上的所有 Activity
     *
     * @param isIncludeSelf 是否连 clz 一起关闭
     * @return 栈中是否有 clz
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        int index = -1;
        // Searches from the top, so when there are several instances of clz the highest one is the
        // target. Matching is by exact class, so subclasses do not match.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == clz) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return false;
        }
        // Finishes from the top down to just above the target. For example, with stack A,B,C,D and
        // clz B, it finishes D and then C, and B as well when isIncludeSelf is true.
        for (int i = activities.size() - 1; i > index; i--) {
            activities.get(i).finish();
        }
        if (isIncludeSelf) {
            activities.get(index).finish();
        }
        return true;
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        // Every instance of clz is finished, not only the top one.
        for (Activity activity : new ArrayList<>(Utils.ACTIVITY_LIST)) {
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        // Finishes from the top of the stack down.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
