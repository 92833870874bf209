/*
 * Adapts okdownload's speed-aware listener to a simpler contract of percentage progress,
 * completion and an optional error hook. infoReady records the total byte length, and progress
 * uses it to turn byte offsets into a percentage. taskEnd sends the result on by end cause. The
 * remaining overrides are left empty on purpose, so those events are ignored.
 */
package com.jalrofen.bikewise.pro.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

public abstract class MyDownLoadListener extends DownloadListener4WithSpeed {

    /**
     * This field is 0 until infoReady runs, and it stays 0 when the server reports no length.
     */
    private long totalLength;

    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String,
            List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                           @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                          boolean fromBreakpoint,
                          @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        totalLength = info.getTotalLength();
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex,
                              long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset,
                         @NonNull SpeedCalculator taskSpeed) {
        // For example, 512 of 2048 bytes gives 25.0. When the length is 0, the method reports 0
        // instead of letting the float division produce NaN or Infinity.
        progress(task, totalLength == 0 ? 0 : (float) currentOffset / totalLength * 100);
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info,
                         @NonNull SpeedCalculator blockSpeed) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause,
                        @NonNull SpeedCalculator taskSpeed) {
        // A cancelled task is only logged and calls neither completed nor error.
        if (cause == EndCause.COMPLETED) {
            LogUtils.e("MyDownLoadListener", "成功");
            completed(task);
        } else if (cause == EndCause.CANCELED) {
            LogUtils.e("MyDownLoadListener", "取消");
        } else {
            LogUtils.e("MyDownLoadListener", "错误");
            if (realCause != null)
                realCause.printStackTrace();
            // error runs for every end cause other than COMPLETED and CANCELED.
            error();
        }
    }

    /**
     * This hook does nothing by default. Override it to react to a failed download.
     */
    public void error() {

    }

    /**
     * progress is a percentage from 0 to 100.
     */
    public abstract void progress(DownloadTask task, float progress);

    public abstract void completed(DownloadTask task);
}
