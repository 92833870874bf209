/*
 * Library progress drawable whose color is set once in the constructor.
 */
package com.jalrofen.bikewise.pro.base.common.widget.refresh.drawable;

/**
 * 旋转的加载图标（SmartRefreshLayout 的 ProgressDrawable），可指定颜色
 */
public class ProgressDrawable extends com.scwang.smart.drawable.ProgressDrawable {

    public ProgressDrawable(int color) {
        setColor(color);
    }
}
