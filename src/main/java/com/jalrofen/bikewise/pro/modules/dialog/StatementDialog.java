/*
 * Shows the dialog_statement layout in the common dialog style; its confirm button does nothing
 * but dismiss the dialog.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 首次启动时的声明，只有一个确定
 */
public class StatementDialog extends Dialog {

    public StatementDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_statement);
        findViewById(R.id.statement_confirm).setOnClickListener(v -> dismiss());
    }
}
