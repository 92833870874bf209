/*
 * Posts delayed work to the main thread and runs periodic SimpleTasks on one lazily created daemon
 * thread. A task's doInBackground runs on that thread and its onSuccess on the main thread, with
 * the canceled flag checked on both sides.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 主线程延时与单线程定时任务
 */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ScheduledExecutorService singlePool;

    private ThreadUtils() {
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * 在单线程池中按固定周期执行，结果回到主线程；cancel() 后停止
     */
    public static <T> void executeBySingleAtFixRate(SimpleTask<T> task, long period, TimeUnit unit) {
        // Starts at once and repeats each period. All tasks share one thread, so a slow run delays
        // the others instead of overlapping them.
        task.future = getSinglePool().scheduleAtFixedRate(task::run, 0, period, unit);
    }

    private static synchronized ScheduledExecutorService getSinglePool() {
        if (singlePool == null) {
            singlePool = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "ThreadUtils-single");
                thread.setDaemon(true);
                return thread;
            });
        }
        return singlePool;
    }

    public abstract static class SimpleTask<T> {

        private volatile boolean canceled;
        private volatile ScheduledFuture<?> future;

        public abstract T doInBackground() throws Throwable;

        /**
         * 主线程回调
         */
        public abstract void onSuccess(T result);

        public void cancel() {
            canceled = true;
            if (future != null) {
                future.cancel(false);
            }
        }

        private void run() {
            // This also stops a run that starts before future is assigned. canceled is never
            // reset, so a canceled task stays idle if it is scheduled again.
            if (canceled) {
                return;
            }
            try {
                final T result = doInBackground();
                MAIN.post(() -> {
                    // cancel(false) does not interrupt a running doInBackground, so this recheck
                    // drops a result that finishes after cancel().
                    if (!canceled) {
                        onSuccess(result);
                    }
                });
            } catch (Throwable throwable) {
                // Catching here keeps the schedule going; a throw escaping a scheduleAtFixedRate
                // run would suppress every later run.
                LogUtils.e("ThreadUtils", throwable);
            }
        }
    }
}
