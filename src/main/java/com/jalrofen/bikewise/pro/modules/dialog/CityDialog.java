/*
 * Bottom wheel for picking a country from the list LocalFileUtils supplies. The list is read once
 * in the constructor, and the picker's values are its indices. Confirm closes the dialog and
 * passes the selected country string to the listener. setCurrentItem maps a name back to its
 * index.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;

import java.util.List;

/**
 * @description: 选择国家，列表来自本地文件
 */
public class CityDialog extends Dialog {

    private final NumberPicker mPicker;
    private final List<String> mCountryList;
    private OnCityDialogListener onCityDialogListener;

    public CityDialog(Context context, LocalFileUtils localFileUtils) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_city);
        OptionDialog.setBottom(getWindow());
        mCountryList = localFileUtils.getCountryList();
        mPicker = findViewById(R.id.city_picker);
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setMinValue(0);
        // An empty list gives maximum 0, not -1. Labels are set only when the list has entries,
        // and confirm then does nothing.
        mPicker.setMaxValue(Math.max(0, mCountryList.size() - 1));
        if (!mCountryList.isEmpty())
            mPicker.setDisplayedValues(mCountryList.toArray(new String[0]));
        findViewById(R.id.city_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.city_confirm).setOnClickListener(v -> {
            dismiss();
            if (onCityDialogListener != null && !mCountryList.isEmpty())
                onCityDialogListener.onCity(mCountryList.get(mPicker.getValue()));
        });
    }

    /**
     * 选中当前国家，不在列表里时不变
     */
    public void setCurrentItem(String country) {
        // indexOf compares with equals, so the name must match an entry exactly, including case,
        // or the selection is left as it was.
        int index = mCountryList.indexOf(country);
        if (index >= 0)
            mPicker.setValue(index);
    }

    public void setOnCityDialogListener(OnCityDialogListener onCityDialogListener) {
        this.onCityDialogListener = onCityDialogListener;
    }

    public interface OnCityDialogListener {
        void onCity(String country);
    }
}
