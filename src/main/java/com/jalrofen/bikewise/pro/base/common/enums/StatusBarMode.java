package com.jalrofen.bikewise.pro.base.common.enums;

/**
 * 状态栏模式
 */
public enum StatusBarMode {
    /**
     * 纯色状态栏（getStatusBarColor），内容在状态栏下方
     */
    Gradual,
    /**
     * 透明状态栏，内容延伸到状态栏下面（顶部 view 用 setTitleView 让出状态栏高度）
     */
    Screen
}
