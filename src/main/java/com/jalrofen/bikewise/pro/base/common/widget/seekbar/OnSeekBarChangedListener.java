/*
 * Callbacks that JMSeekBar sends. With its single thumb, leftValue equals rightValue and isLeft is
 * true.
 */
package com.jalrofen.bikewise.pro.base.common.widget.seekbar;

/**
 * JMSeekBar 的监听
 */
public interface OnSeekBarChangedListener {
    void onRangeChanged(JMSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(JMSeekBar view, boolean isLeft);

    void onStopTrackingTouch(JMSeekBar view, boolean isLeft);
}
