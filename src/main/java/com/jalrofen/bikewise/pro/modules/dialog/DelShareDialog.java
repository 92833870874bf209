/*
 * Delete confirmation dialog. Cancel dismisses, but confirm does not: it passes the dialog itself
 * to the consumer, which must close it.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jalrofen.bikewise.pro.R;

import io.reactivex.functions.Consumer;

/**
 * @description: 删除确认，确定时回调 consumer，由调用方关闭
 */
public class DelShareDialog extends Dialog {

    private Consumer<Object> consumer;

    public DelShareDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_del_share);
        findViewById(R.id.del_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.del_confirm).setOnClickListener(v -> {
            try {
                // setConsumer must have been called before confirm is tapped. A checked exception
                // from the consumer is rethrown as an unchecked one.
                consumer.accept(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public void setConsumer(Consumer<Object> consumer) {
        this.consumer = consumer;
    }
}
