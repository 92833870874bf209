/*
 * Single-choice wheel over a list of strings. setList maps indices 0..size-1 onto a NumberPicker
 * and shows the strings as its labels. Confirm hands back both the string and its index. The
 * picker's value is the list index, so setCurrentItem and the callback share one numbering.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 单选滚轮（性别、反馈类型、年份），按位置选中
 */
public class ChooseDialog extends Dialog {

    private final NumberPicker mPicker;
    private final TextView mTitle;
    private List<String> mList = new ArrayList<>();
    private OnChooseDialogListener onChooseDialogListener;

    public ChooseDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_choose);
        OptionDialog.setBottom(getWindow());
        mTitle = findViewById(R.id.choose_title);
        mPicker = findViewById(R.id.choose_picker);
        // Blocks focus for the picker's child views, so its inner text field cannot take focus.
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        findViewById(R.id.choose_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.choose_confirm).setOnClickListener(v -> {
            dismiss();
            // An empty list gives no callback, because there is no entry to fetch at the picker's
            // position.
            if (onChooseDialogListener != null && !mList.isEmpty()) {
                int position = mPicker.getValue();
                onChooseDialogListener.onChoose(mList.get(position), position);
            }
        });
    }

    public ChooseDialog(Context context, List<String> list) {
        this(context);
        setList(list);
    }

    public void setList(List<String> list) {
        mList = list;
        // 先清掉旧的显示值，再改范围
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        // For an empty list the maximum stays 0 rather than -1. This leaves one unlabeled value 0,
        // which confirm ignores.
        mPicker.setMaxValue(Math.max(0, list.size() - 1));
        if (!list.isEmpty())
            mPicker.setDisplayedValues(list.toArray(new String[0]));
    }

    public void setTitleStr(String title) {
        mTitle.setText(title);
    }

    /**
     * @param position 列表下标
     */
    public void setCurrentItem(int position) {
        mPicker.setValue(position);
    }

    public void setOnChooseDateListener(OnChooseDialogListener onChooseDialogListener) {
        this.onChooseDialogListener = onChooseDialogListener;
    }

    public interface OnChooseDialogListener {
        void onChoose(String text, int position);
    }
}
