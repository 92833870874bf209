/*
 * Bottom date picker. The constructor inflates the layout, docks the window at the bottom through
 * OptionDialog.setBottom and wires cancel and confirm. Confirm closes the dialog first. If a
 * listener is set, it then reports the picker's year, the month shifted to 1-based, and the day.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 选择日期（生日）
 * setDate 的月份从 0 开始（同 DatePicker），回调的月份从 1 开始
 */
public class ChooseDateDialog extends Dialog {

    private final DatePicker mDatePicker;
    private OnChooseDateListener onChooseDateListener;

    public ChooseDateDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_choose_date);
        OptionDialog.setBottom(getWindow());
        mDatePicker = findViewById(R.id.date_picker);
        findViewById(R.id.date_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.date_confirm).setOnClickListener(v -> {
            dismiss();
            if (onChooseDateListener != null)
                onChooseDateListener.onChooseDate(mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
        });
    }

    /**
     * @param month 0 ~ 11
     * @param day   未设置过生日时为 0，按 1 号处理
     */
    public void setDate(int year, int month, int day) {
        // A day of 0 is raised to 1, so setDate(1990, 4, 0) shows the first of May 1990; the month
        // passes through unchanged as 0-based.
        mDatePicker.updateDate(year, month, Math.max(1, day));
    }

    public void setOnChooseDateListener(OnChooseDateListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    public interface OnChooseDateListener {
        /**
         * @param monthOfYear 1 ~ 12
         */
        void onChooseDate(int year, int monthOfYear, int dayOfMonth);
    }
}
