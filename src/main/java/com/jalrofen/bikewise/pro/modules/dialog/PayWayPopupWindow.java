/*
 * Bottom popup for choosing a payment method. The constructor adds one radio button per entry of
 * the pay-way string array, and confirm reports the checked button's position in the group.
 * Showing dims the activity window to half opacity, and any dismissal restores it before calling
 * the dismiss listener. setProgressValue preselects by the same position.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrofen.bikewise.pro.R;

/**
 * @description: 选择支付方式的底部弹窗，确定时把支付方式的下标交给 confirm
 */
public class PayWayPopupWindow extends PopupWindow {

    private final Activity mActivity;
    private final RadioGroup mPayWayGroup;
    private ConfirmInterface confirmInterface;
    private DismissInterface dismissInterface;

    public PayWayPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_pay_way_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mActivity = activity;
        View view = getContentView();
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        mPayWayGroup = view.findViewById(R.id.pay_way_group);
        // 支付方式，下标即 payChannel
        String[] payWays = activity.getResources().getStringArray(R.array.pay_way_array);
        for (int i = 0; i < payWays.length; i++) {
            RadioButton button = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.dialog_pay_way_item, mPayWayGroup, false);
            button.setText(payWays[i]);
            mPayWayGroup.addView(button);
        }
        view.findViewById(R.id.pay_way_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.pay_way_confirm).setOnClickListener(v -> {
            // With nothing checked, the id is -1, findViewById returns null and indexOfChild gives
            // -1, so the popup stays open and nothing is reported. Checking the third button gives
            // payType 2.
            int payType = mPayWayGroup.indexOfChild(mPayWayGroup.findViewById(mPayWayGroup.getCheckedRadioButtonId()));
            if (payType < 0) return;
            dismiss();
            if (confirmInterface != null)
                confirmInterface.confirm(payType);
        });
        // Runs on every dismissal (close button, confirm, outside tap), so the dimming set in
        // showAtLocation is undone each time.
        setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            if (dismissInterface != null)
                dismissInterface.dismissCom();
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 弹出时背景变暗
        setBackgroundAlpha(0.5f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Alpha applies to the whole host window, so the activity behind the popup fades; 0.5
        // halves its opacity.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 选中第 value 个支付方式
     */
    public void setProgressValue(int value) {
        // Out-of-range values are ignored, for example 3 when there are three methods.
        if (value >= 0 && value < mPayWayGroup.getChildCount())
            ((RadioButton) mPayWayGroup.getChildAt(value)).setChecked(true);
    }

    public void setConfirmInterface(ConfirmInterface confirmInterface) {
        this.confirmInterface = confirmInterface;
    }

    public void setDismissInterface(DismissInterface dismissInterface) {
        this.dismissInterface = dismissInterface;
    }

    public interface ConfirmInterface {
        void confirm(int payType);
    }

    public interface DismissInterface {
        void dismissCom();
    }
}
