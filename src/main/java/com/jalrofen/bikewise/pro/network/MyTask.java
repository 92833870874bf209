/*
 * Wraps one okdownload DownloadTask for a URL and a target file name. Callers enqueue it with a
 * MyDownLoadListener, can cancel it, and poll its status and progress through StatusUtil.
 */
package com.jalrofen.bikewise.pro.network;

import com.jalrofen.bikewise.pro.base.common.utils.PathUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.io.File;

public class MyTask {
    private DownloadTask task;

    public MyTask(String url, String filename) {
        // This constructor saves into the app's cache directory.
        this(url, PathUtils.getCacheFile(), filename);
    }

    public MyTask(String url, File parentFile, String filename) {
        // The task uses one connection and throttles progress callbacks to one every 16 ms.
        // Because setPassIfAlreadyCompleted is false, a file that is already complete is
        // downloaded again instead of being skipped.
        task = new DownloadTask.Builder(url, parentFile)
                .setFilename(filename)
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build();
    }

    public boolean isDownCompleted() {
        return StatusUtil.getStatus(task).equals(StatusUtil.Status.COMPLETED);
    }

    public File getDownFile() {
        return task.getFile();
    }

    public void enqueue(MyDownLoadListener listener) {
        task.enqueue(listener);
    }

    /**
     * 取消下载
     */
    public void cancelDown() {
        task.cancel();
    }

    /**
     * The result is scaled to total. For example, 300 of 1200 bytes with a total of 100 gives 25.
     * The method returns 0 when there is no breakpoint info or when the length is unknown.
     */
    public int getDownProgress(int total) {
        BreakpointInfo info = StatusUtil.getCurrentInfo(task);
        if (info == null)
            return 0;
        long totalOffset = info.getTotalOffset();
        long totalLength = info.getTotalLength();
        if (totalLength == 0)
            return 0;
        return (int) (totalOffset / (float) totalLength * total);
    }

}
