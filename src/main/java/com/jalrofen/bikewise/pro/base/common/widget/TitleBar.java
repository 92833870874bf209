/*
 * A title bar that inflates its own children from a layout resource and keeps references to the
 * left, title, right and divider views. It exposes setters for text, icon, visibility and one
 * alternative color style. Callers attach click handlers through getLeftCtv and getRightCtv.
 */
package com.jalrofen.bikewise.pro.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.jalrofen.bikewise.pro.R;

/**
 * 标题栏：左边返回、中间标题、右边按钮，底部分割线
 * BaseActivity 在 TopBarType.TitleBar 时创建它，也可以直接写在布局里（id titleBar）
 */
public class TitleBar extends RelativeLayout {
    private CheckedTextView mLeftCtv;
    private CheckedTextView mTitleCtv;
    private CheckedTextView mRightCtv;
    private View mDividerView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views to the bar, so findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.base_title_bar_bg));
        mLeftCtv = findViewById(R.id.ctv_title_bar_left);
        mTitleCtv = findViewById(R.id.ctv_title_bar_title);
        mRightCtv = findViewById(R.id.ctv_title_bar_right);
        mDividerView = findViewById(R.id.view_title_bar_divider);
    }

    public CheckedTextView getLeftCtv() {
        return mLeftCtv;
    }

    public CheckedTextView getRightCtv() {
        return mRightCtv;
    }

    public void setTitleText(CharSequence title) {
        mTitleCtv.setText(title);
    }

    /**
     * 设置右边文字，同时显示右边按钮
     */
    public void setRightText(CharSequence text) {
        mRightCtv.setText(text);
        showRightCtv(true);
    }

    /**
     * 设置右边图标，同时显示右边按钮
     */
    public void setRightDrawable(@DrawableRes int resId) {
        // The icon goes in the end slot. Passing 0 clears the compound drawables, yet the button
        // is still made visible.
        mRightCtv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        showRightCtv(true);
    }

    public void showLeftCtv(boolean show) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the RelativeLayout.
        mLeftCtv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightCtv(boolean show) {
        mRightCtv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setDividerViewVisibility(int visibility) {
        mDividerView.setVisibility(visibility);
    }

    /**
     * 导航服务页面的深色标题栏
     */
    public void setNavServiceTitleBarStyle() {
        // Changes only the background, the text colors and the divider color. Icons set with
        // setRightDrawable are not recolored, and no method here restores the default colors.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pay_nav_service_backgroud));
        int textColor = ContextCompat.getColor(getContext(), R.color.base_title_bar_nav_text);
        mLeftCtv.setTextColor(textColor);
        mTitleCtv.setTextColor(textColor);
        mRightCtv.setTextColor(textColor);
        mDividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_title_bar_nav_divider));
    }
}
