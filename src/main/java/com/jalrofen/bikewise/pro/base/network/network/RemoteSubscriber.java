/*
 * Base subscriber for request streams. It shows an optional dialog on start, dismisses it on
 * completion or error, and turns every error into a single onErrorCode call. Server errors keep
 * their ApiException code and message; anything else becomes CODE_NET_ERROR, with an optional
 * network toast. Dialog calls are routed to the main thread because the stream may signal on any
 * thread.
 */
package com.jalrofen.bikewise.pro.base.network.network;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 请求订阅：开始时显示加载框，结束时关闭；所有失败（含网络错误）都交给 onErrorCode
 */
public abstract class RemoteSubscriber<T> extends DisposableSubscriber<T> {

    /**
     * 非服务器返回的错误（网络、解析等）
     */
    public static final int CODE_NET_ERROR = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Stored for subclasses; nothing here reads it.
     */
    protected Context context;
    private final Dialog dialog;
    /**
     * 网络错误时是否提示
     */
    private final boolean isShowNetError;
    /**
     * 是否收到过数据
     */
    protected boolean isOnNext;

    /**
     * The no-argument form shows the network toast but no dialog.
     */
    public RemoteSubscriber() {
        this(null, null, true);
    }

    public RemoteSubscriber(boolean isShowNetError) {
        this(null, null, isShowNetError);
    }

    public RemoteSubscriber(Context context) {
        this(context, null, true);
    }

    public RemoteSubscriber(Dialog dialog) {
        this(null, dialog, true);
    }

    public RemoteSubscriber(Dialog dialog, boolean isShowNetError) {
        this(null, dialog, isShowNetError);
    }

    public RemoteSubscriber(Context context, Dialog dialog) {
        this(context, dialog, true);
    }

    public RemoteSubscriber(Context context, Dialog dialog, boolean isShowNetError) {
        this.context = context;
        this.dialog = dialog;
        this.isShowNetError = isShowNetError;
    }

    @Override
    protected void onStart() {
        // DisposableSubscriber.onStart requests Long.MAX_VALUE; without the super call no items
        // would be requested.
        super.onStart();
        if (dialog != null) {
            onMain(dialog::show);
        }
    }

    @Override
    public void onNext(T t) {
        // Subclasses that override onNext must call super for isOnNext to become true.
        isOnNext = true;
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        LogUtils.e("RemoteSubscriber", e);
        if (e instanceof ApiException) {
            onErrorCode(((ApiException) e).getCode(), ((ApiException) e).getMsg());
        } else {
            if (isShowNetError) {
                ToastUtils.showLong(R.string.network_error);
            }
            // getMessage may be null, for instance for an exception built without a message.
            onErrorCode(CODE_NET_ERROR, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    /**
     * 失败回调（服务器 code 或 CODE_NET_ERROR）
     */
    protected void onErrorCode(int code, String msg) {
    }

    /**
     * 字符串资源 id，没有时为 0
     */
    protected int getResId(String name) {
        return Utils.getApp().getResources().getIdentifier(name, "string", Utils.getApp().getPackageName());
    }

    private void dismissDialog() {
        if (dialog != null) {
            onMain(() -> {
                // The check skips a dialog that was never shown or was already closed elsewhere.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }
    }

    private static void onMain(Runnable runnable) {
        // Runs inline on the main thread, so ordering with the caller's own UI work is kept; other
        // threads post to the main Handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
