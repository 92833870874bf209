/*
 * Keeps the Application passed to init and a list of live activities maintained by lifecycle
 * callbacks. Created, started and resumed events move an activity to the end of the list, and
 * destroyed removes it.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 持有 Application，并记录 Activity 栈（供 ActivityUtils 使用）
 */
public final class Utils {

    private static Application sApp;
    /**
     * 已创建未销毁的 Activity，最后一个为栈顶
     */
    static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Application app) {
        // Unregistering from the previous Application and clearing the list keep a repeated init
        // from firing callbacks twice or holding stale activities.
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        ACTIVITY_LIST.clear();
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /**
     * Null until init runs, and callers such as ScreenUtils dereference the result directly.
     */
    public static Application getApp() {
        return sApp;
    }

    private static void setTop(Activity activity) {
        // An activity that is already last is left alone. Otherwise remove-then-append moves it,
        // so [A, B] with A resumed becomes [B, A].
        if (ACTIVITY_LIST.isEmpty() || ACTIVITY_LIST.getLast() != activity) {
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addLast(activity);
        }
    }
}
