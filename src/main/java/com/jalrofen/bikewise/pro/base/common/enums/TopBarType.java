package com.jalrofen.bikewise.pro.base.common.enums;

/**
 * 顶部栏类型
 */
public enum TopBarType {
    /**
     * 没有顶部栏，布局自己处理
     */
    None,
    /**
     * 在布局上方加一个 TitleBar
     */
    TitleBar
}
