/*
 * General prompt with a title, a message and cancel and confirm buttons. The setters return the
 * dialog for chaining, and the listener hears which button closed it.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 通用提示框：标题（可选）、内容、取消、确定
 */
public class PromptDialog extends Dialog {

    private final TextView mTitle;
    private final TextView mMsg;
    private final TextView mCancel;
    private final TextView mConfirm;
    private OnPromptClickListener onPromptClickListener;

    public PromptDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_prompt);
        mTitle = findViewById(R.id.prompt_title);
        mMsg = findViewById(R.id.prompt_msg);
        mCancel = findViewById(R.id.prompt_cancel);
        mConfirm = findViewById(R.id.prompt_confirm);
        // 先关闭，再回调
        mCancel.setOnClickListener(v -> {
            dismiss();
            if (onPromptClickListener != null)
                onPromptClickListener.onPromptCancel();
        });
        mConfirm.setOnClickListener(v -> {
            dismiss();
            if (onPromptClickListener != null)
                onPromptClickListener.onPromptConfirm();
        });
    }

    public PromptDialog setTitleStr(String title) {
        mTitle.setText(title);
        // Setting a title also makes the title view visible; nothing here hides it again.
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public PromptDialog setMsg(String msg) {
        // Does not reset a movement method set earlier by setMsgSpannable.
        mMsg.setText(msg);
        return this;
    }

    /**
     * 内容里有 ClickableSpan（协议链接），需要 LinkMovementMethod 才能点击
     */
    public PromptDialog setMsgSpannable(CharSequence msg) {
        mMsg.setText(msg);
        mMsg.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped link from showing a colored background.
        mMsg.setHighlightColor(android.graphics.Color.TRANSPARENT);
        return this;
    }

    public PromptDialog setConfirmStr(String confirm) {
        mConfirm.setText(confirm);
        return this;
    }

    public PromptDialog setCancelStr(String cancel) {
        mCancel.setText(cancel);
        return this;
    }

    public PromptDialog setOnPromptClickListener(OnPromptClickListener onPromptClickListener) {
        this.onPromptClickListener = onPromptClickListener;
        return this;
    }

    /**
     * Each fires once per tap, after the dialog has been dismissed.
     */
    public interface OnPromptClickListener {
        void onPromptConfirm();

        void onPromptCancel();
    }
}
