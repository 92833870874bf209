/*
 * Bottom sheet with save, quit and cancel. Save and quit each dismiss and then notify the
 * listener; cancel only dismisses. The setters return the dialog for chaining. The static
 * setBottom is shared with the other bottom dialogs in this package to dock their windows.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 底部选项：保存 / 不保存 / 取消
 */
public class OptionDialog extends Dialog {

    private final TextView mSave;
    private final TextView mQuit;
    private OnOptionDialogListener onOptionDialogListener;

    public OptionDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_option);
        setBottom(getWindow());
        mSave = findViewById(R.id.option_save);
        mQuit = findViewById(R.id.option_quit);
        mSave.setOnClickListener(v -> {
            dismiss();
            if (onOptionDialogListener != null)
                onOptionDialogListener.onSave();
        });
        mQuit.setOnClickListener(v -> {
            dismiss();
            if (onOptionDialogListener != null)
                onOptionDialogListener.onQuit();
        });
        findViewById(R.id.option_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 贴底、铺满宽度
     */
    static void setBottom(Window window) {
        // Package-private, so only classes here use it. The window spans the full screen width and
        // is only as tall as its layout.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public OptionDialog setSaveStr(String save) {
        mSave.setText(save);
        return this;
    }

    public OptionDialog setQuitStr(String quit) {
        mQuit.setText(quit);
        return this;
    }

    public OptionDialog setOnOptionDialogListener(OnOptionDialogListener onOptionDialogListener) {
        this.onOptionDialogListener = onOptionDialogListener;
        return this;
    }

    public interface OnOptionDialogListener {
        void onSave();

        void onQuit();
    }
}
