/*
 * Base of the state views: each subclass only names the layout BaseActivity inflates.
 */
package com.jalrofen.bikewise.pro.base.common.callback;

import androidx.annotation.LayoutRes;

/**
 * 页面状态（加载中 / 空 / 错误）：每个状态给出自己的布局，BaseActivity.showLayout(X.class) 把它盖在内容上
 */
public abstract class Callback {
    @LayoutRes
    public abstract int onCreateView();
}
