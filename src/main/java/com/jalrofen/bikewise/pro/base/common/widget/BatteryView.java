/*
 * Draws a battery from a clamped level. setBattery stores the level and invalidates, and onDraw
 * derives the stroke, terminal and fill rectangles from the padded size.
 */
package com.jalrofen.bikewise.pro.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalrofen.bikewise.pro.R;

/**
 * 电池图标：外框 + 按电量填充（20% 及以下红色）
 */
public class BatteryView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBattery;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param battery 电量 0-100
     */
    public void setBattery(int battery) {
        // Out-of-range input is clamped, so 150 stores 100 and -5 stores 0.
        mBattery = Math.max(0, Math.min(100, battery));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For a 120 by 60 content area with no padding, stroke is 6, terminal width is 10 and the
        // body's right edge is 110.
        float stroke = Math.max(2f, height / 10f);
        float headWidth = width / 12f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bodyRight = left + width - headWidth;

        // 外框
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.base_battery_frame));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the stroke inside the body; here that gives 3 to 107
        // by 3 to 57.
        mRect.set(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, top + height - stroke / 2);
        canvas.drawRoundRect(mRect, stroke, stroke, mPaint);
        // 正极
        mPaint.setStyle(Paint.Style.FILL);
        // The terminal reuses the frame color and spans the middle third of the height, here 110
        // to 120 by 20 to 40.
        mRect.set(bodyRight, top + height / 3, left + width, top + height * 2 / 3);
        canvas.drawRect(mRect, mPaint);
        // 电量
        mPaint.setColor(ContextCompat.getColor(getContext(), mBattery <= 20 ? R.color.base_battery_low : R.color.base_battery_high));
        float inset = stroke * 1.5f;
        // The fill sits 1.5 strokes inside the frame. Here the inset is 9 and fullWidth is 92, so
        // level 50 fills x from 9 to 55, and level 0 draws nothing.
        float fullWidth = bodyRight - left - inset * 2;
        mRect.set(left + inset, top + inset, left + inset + fullWidth * mBattery / 100f, top + height - inset);
        canvas.drawRect(mRect, mPaint);
    }
}
