/*
 * Adds nothing to SwitchCompat; the constructors pass straight through, so the checked-state and
 * click behavior are the platform's.
 */
package com.jalrofen.bikewise.pro.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮：点击先切换状态，再通知点击监听，所以监听里 isChecked() 已是新状态
 */
public class JMSwitchButton extends SwitchCompat {

    public JMSwitchButton(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor lets the class be inflated from XML.
     */
    public JMSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
