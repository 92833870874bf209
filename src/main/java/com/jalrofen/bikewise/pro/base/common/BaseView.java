package com.jalrofen.bikewise.pro.base.common;

/**
 * MVP 的 View 层
 */
public interface BaseView {
    /**
     * 返回泛型的 BaseActivity，presenter 里 compose(get().getBaseActivity().bindToLifecycle()) 才能保留类型
     */
    BaseActivity<?> getBaseActivity();
}
