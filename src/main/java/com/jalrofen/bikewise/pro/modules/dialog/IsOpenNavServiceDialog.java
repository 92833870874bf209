/*
 * Two-button dialog. Cancel only dismisses. The open button dismisses first and then calls
 * OnOpenNavService on the listener, if one is set.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 未开通导航服务，询问是否去开通
 */
public class IsOpenNavServiceDialog extends Dialog {

    private OnOpenNavServiceListener onOpenNavServiceListener;

    public IsOpenNavServiceDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_is_open_nav_service);
        findViewById(R.id.nav_service_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.nav_service_open).setOnClickListener(v -> {
            dismiss();
            if (onOpenNavServiceListener != null)
                onOpenNavServiceListener.OnOpenNavService();
        });
    }

    public void setOnOpenNavServiceListener(OnOpenNavServiceListener onOpenNavServiceListener) {
        this.onOpenNavServiceListener = onOpenNavServiceListener;
    }

    public interface OnOpenNavServiceListener {
        /**
         * Called once per tap of the open button, after the dialog has closed.
         */
        void OnOpenNavService();
    }
}
