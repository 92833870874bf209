/*
 * Adapts the platform single-thumb seek bar to a range-style listener and a LeftSeekBar view of
 * its state. The listener wrapper reports the same progress as both the left and right value, with
 * isLeft as true. LeftSeekBar reads progress from the outer bar.
 */
package com.jalrofen.bikewise.pro.base.common.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.text.DecimalFormat;

/**
 * 单滑块的进度条（范围用 android:max），滑块的值和显示格式由 getLeftSeekBar() 取
 */
public class JMSeekBar extends AppCompatSeekBar {
    private final LeftSeekBar mLeftSeekBar = new LeftSeekBar();

    public JMSeekBar(Context context) {
        super(context);
    }

    public JMSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnSeekBarChangedListener listener) {
        // Null clears the platform listener instead of wrapping it.
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onRangeChanged(JMSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(JMSeekBar.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(JMSeekBar.this, true);
            }
        });
    }

    /**
     * 滑块数值的显示格式，例如 "0" 只显示整数
     */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
        // An invalid pattern makes DecimalFormat throw IllegalArgumentException; with "0.0" a
        // value of 3 formats as 3.0.
        mLeftSeekBar.mFormat = new DecimalFormat(formatPattern);
    }

    public void setProgress(float progress) {
        // Math.round rounds half up, so 2.5 sets 3 and 2.4 sets 2.
        setProgress(Math.round(progress));
    }

    public LeftSeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    /**
     * 滑块
     */
    public class LeftSeekBar {
        private DecimalFormat mFormat = new DecimalFormat("0");

        public float getProgress() {
            // Returns the integer progress widened to float.
            return JMSeekBar.this.getProgress();
        }

        public DecimalFormat getIndicatorTextDecimalFormat() {
            return mFormat;
        }
    }
}
