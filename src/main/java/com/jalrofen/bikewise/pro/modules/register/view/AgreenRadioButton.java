/*
 * Radio button that the user can uncheck by tapping it again. The override makes toggle flip the
 * checked state on every call, while the stock radio button only ever turns itself on.
 */
package com.jalrofen.bikewise.pro.modules.register.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class AgreenRadioButton extends AppCompatRadioButton {

    public AgreenRadioButton(Context context) {
        super(context);
    }

    public AgreenRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgreenRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
