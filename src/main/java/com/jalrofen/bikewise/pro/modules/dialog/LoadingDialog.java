/*
 * Loading dialog that an outside touch cannot close. Its dismiss is skipped once the host activity
 * is destroyed, so a late dismiss does nothing.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 请求时的加载框，RemoteSubscriber 开始时 show，结束时 dismiss
 */
public class LoadingDialog extends Dialog {

    /**
     * Kept to check the host at dismiss time; a context that is not an Activity always dismisses
     * normally.
     */
    private final Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        this.mContext = context;
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // 请求结束时页面可能已经销毁，窗口已不在，不再移除
        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            return;
        }
        super.dismiss();
    }
}
