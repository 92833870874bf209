/*
 * Wraps a non-cancelable Dialog showing a progress bar and a percent label. show, dismiss and
 * onUpdateTimer route their work to the main thread through runOnMain. Show is skipped while the
 * activity is finishing or destroyed, or while the dialog is already up, so repeated calls are
 * harmless.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 带百分比的进度框（固件升级、轨迹上传），不可取消
 * show / dismiss / onUpdateTimer 可在任意线程调用，dismiss 可多次调用
 */
public class LoadingFragmentDialog {

    private final Activity mActivity;
    private final Dialog mDialog;
    private final ProgressBar mProgress;
    private final TextView mPercent;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoadingFragmentDialog(Activity activity) {
        this.mActivity = activity;
        mDialog = new Dialog(activity, R.style.LoadingDialogStyle);
        mDialog.setContentView(R.layout.dialog_loading_fragment);
        mDialog.setCancelable(false);
        mProgress = mDialog.findViewById(R.id.progress);
        mPercent = mDialog.findViewById(R.id.percent);
        setPercent(0);
    }

    public void show() {
        runOnMain(() -> {
            if (!mActivity.isFinishing() && !mActivity.isDestroyed() && !mDialog.isShowing()) {
                mDialog.show();
            }
        });
    }

    public void dismiss() {
        runOnMain(() -> {
            // 页面已销毁或已关闭时什么也不做
            if (!mActivity.isDestroyed() && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * @param percent 0 ~ 100
     */
    public void onUpdateTimer(int percent) {
        runOnMain(() -> setPercent(percent));
    }

    private void setPercent(int percent) {
        // Clamped to 0..100: for example, 130 shows 100 and -5 shows 0.
        int value = Math.max(0, Math.min(100, percent));
        mProgress.setProgress(value);
        mPercent.setText(mActivity.getString(R.string.dialog_percent, value));
    }

    private void runOnMain(Runnable runnable) {
        // Comparing loopers tells whether the caller is already on the main thread. Posted
        // runnables run later in order, so a show posted before a dismiss still runs first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
