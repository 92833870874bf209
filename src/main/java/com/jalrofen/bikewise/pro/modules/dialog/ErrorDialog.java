/*
 * Shows a fault code explanation in three text views: title, description and solution. Each is set
 * through a setter that returns the dialog for chaining, and the one button only dismisses.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 故障码说明：故障码、描述、解决办法
 */
public class ErrorDialog extends Dialog {

    private final TextView mTitle;
    private final TextView mDescribe;
    private final TextView mSolution;

    public ErrorDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_error);
        mTitle = findViewById(R.id.error_title);
        mDescribe = findViewById(R.id.error_describe);
        mSolution = findViewById(R.id.error_solution);
        findViewById(R.id.error_confirm).setOnClickListener(v -> dismiss());
    }

    /**
     * Takes a String and writes the layout's own title view. This overloads
     * Dialog.setTitle(CharSequence), which sets the window title, rather than overriding it.
     */
    public ErrorDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public ErrorDialog setDescribe(String describe) {
        mDescribe.setText(describe);
        return this;
    }

    public ErrorDialog setSolution(String solution) {
        mSolution.setText(solution);
        return this;
    }
}
