/*
 * Converts dp to pixels and measures a view's desired width outside of layout.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import android.view.View;
import android.view.ViewGroup;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 2.75 is 8.25,
        // then 8.75, giving 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 测量后的宽度（未布局的 View 也先测量）
     */
    public static int getMeasuredWidth(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a positive fixed size becomes EXACTLY. match_parent, wrap_content and 0 are
        // measured UNSPECIFIED, which yields the width the view wants without constraint.
        int widthSpec = lp != null && lp.width > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }
}
