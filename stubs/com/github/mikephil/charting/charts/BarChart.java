// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (MPAndroidChart is not served): a
// View that draws one data set as gradient bars on a Canvas, with the value above each bar, a left value axis
// with grid lines, x labels (the selected bar's label in its own colour) and the description. A visible x range
// narrower than the data scrolls sideways by dragging; a tap highlights the nearest bar (a tap on the
// highlighted bar clears it) and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public class BarChart extends View {
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private float extraBottomOffset;
    private float visibleXRange = Float.NaN;
    private float lowX = Float.NaN;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestures;
    // content area and scale of the last layout
    private float left, top, right, bottom, yMin, yMax, pxPerX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return data != null;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (pxPerX <= 0) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                setLowX(lowX + dx / pxPerX);
                return true;
            }
        });
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        setLowX(Float.isNaN(lowX) ? dataLow() : lowX);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    /** Pinch zoom is not offered by the stand-in, so the flag has no effect. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** At most {@code max} x units are shown at once. */
    public void setVisibleXRange(float min, float max) {
        // Both bounds become one fixed width, the larger of the two, since this stub has no zoom;
        // MPAndroidChart instead lets the zoom vary between the minimum and maximum range.
        visibleXRange = Math.max(min, max);
        setLowX(Float.isNaN(lowX) ? dataLow() : lowX);
    }

    /** Scrolls so that {@code x} is the left edge. */
    public void moveViewToX(float x) {
        setLowX(x);
    }

    /** Highlights the entry at x of the data set (-1 clears) and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        // Only an entry whose x equals x exactly is found, so any other x clears the highlight and
        // calls onNothingSelected; MPAndroidChart takes the entry closest to x instead.
        BarEntry entry = dataSetIndex < 0 ? null : entryAt(x);
        select(entry == null ? null : new Highlight(entry.getX()), entry);
    }

    private BarEntry entryAt(float x) {
        if (data == null) return null;
        for (BarEntry e : data.getDataSet().getEntries()) if (e.getX() == x) return e;
        return null;
    }

    private void select(Highlight h, BarEntry entry) {
        highlight = h;
        xAxis.setSelPosition(h == null ? -1 : (int) h.getX());
        invalidate();
        if (listener == null) return;
        if (h == null) listener.onNothingSelected();
        else listener.onValueSelected(entry, h);
    }

    private void tap(float px) {
        if (data == null || pxPerX <= 0) return;
        float x = lowX + (px - left) / pxPerX;
        BarEntry nearest = null;
        for (BarEntry e : data.getDataSet().getEntries()) {
            if (Math.abs(e.getX() - x) <= 0.5f && (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x))) {
                nearest = e;
            }
        }
        if (nearest == null) return;
        if (highlight != null && highlight.getX() == nearest.getX()) select(null, null);
        else select(new Highlight(nearest.getX()), nearest);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // ---- x range ----

    private float dataLow() {
        float low = Float.MAX_VALUE;
        if (data != null) for (BarEntry e : data.getDataSet().getEntries()) low = Math.min(low, e.getX());
        return low == Float.MAX_VALUE ? 0 : low - (data.getBarWidth() / 2f);
    }

    private float dataHigh() {
        float high = -Float.MAX_VALUE;
        if (data != null) for (BarEntry e : data.getDataSet().getEntries()) high = Math.max(high, e.getX());
        return high == -Float.MAX_VALUE ? 1 : high + (data.getBarWidth() / 2f);
    }

    private float visibleRange() {
        float all = dataHigh() - dataLow();
        return Float.isNaN(visibleXRange) || visibleXRange > all ? all : visibleXRange;
    }

    private void setLowX(float x) {
        lowX = Math.max(dataLow(), Math.min(x, dataHigh() - visibleRange()));
        invalidate();
    }

    // ---- drawing ----

    private float dp(float v) {
        return v * density;
    }

    private float toPx(float x) {
        return left + (x - lowX) * pxPerX;
    }

    private float toPy(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void layoutContent(BarDataSet set) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (BarEntry e : set.getEntries()) {
            min = Math.min(min, e.getY());
            max = Math.max(max, e.getY());
        }
        if (min > max) min = max = 0;
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : min;
        float range = Math.max(max, yMin) - yMin;
        if (range == 0) range = 1;
        yMax = Math.max(max, yMin) + range * axisLeft.getSpaceTop() / 100f;

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float v : yLabelValues()) labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getFormattedLabel(v)));
            labelWidth += dp(6);
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + dp(4) : 0;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        left = getPaddingLeft() + Math.max(labelWidth, dp(8));
        right = getWidth() - getPaddingRight() - dp(8);
        top = getPaddingTop() + dp(8) + (xBottom ? 0 : xLabelHeight);
        bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset) - (xBottom ? xLabelHeight : dp(4));
        pxPerX = (right - left) / Math.max(visibleRange(), 1e-3f);
    }

    private float[] yLabelValues() {
        float raw = (yMax - yMin) / (Y_LABEL_COUNT - 1);
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float step = magnitude * (float) Math.ceil(raw / magnitude);
        float first = (float) Math.ceil(yMin / step) * step;
        int n = (int) Math.floor((yMax - first) / step) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) values[i] = first + i * step;
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data this stub leaves the view blank, whereas MPAndroidChart draws its no-data
        // text.
        if (data == null || getWidth() == 0 || getHeight() == 0) return;
        BarDataSet set = data.getDataSet();
        layoutContent(set);
        paint.setStrokeWidth(0);
        paint.setShader(null);
        float[] yValues = yLabelValues();
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            for (float v : yValues) canvas.drawLine(left, toPy(v), right, toPy(v), paint);
        }

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        List<BarEntry> entries = set.getEntries();
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float l = toPx(e.getX() - half), r = toPx(e.getX() + half), t = toPy(Math.max(e.getY(), yMin)), b = toPy(yMin);
            if (r < left || l > right) continue;
            boolean high = highlight != null && highlight.getX() == e.getX();
            Fill fill = set.getFill(i);
            if (fill != null) {
                paint.setShader(new LinearGradient(0, t, 0, b, fill.getStartColor(high), fill.getEndColor(high), Shader.TileMode.CLAMP));
            } else {
                paint.setColor(high ? 0xFF6090E0 : 0xFF8CEAFF);
            }
            canvas.drawRect(l, t, r, b, paint);
            paint.setShader(null);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(text, (l + r) / 2f, t - dp(4), paint);
            }
        }
        canvas.restore();

        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = xBottom ? bottom : top;
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(left, axisY, right, axisY, paint);
            paint.setStrokeWidth(0);
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(xAxis.getGranularity(), 1e-3f);
            float baseline = xBottom ? axisY + dp(4) - paint.ascent() : axisY - dp(4) - paint.descent();
            for (float x = (float) Math.ceil(lowX / step) * step; x <= lowX + visibleRange(); x += step) {
                paint.setColor(xAxis.getLabelColor((int) x));
                canvas.drawText(xAxis.getFormattedLabel(x), toPx(x), baseline, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(axisLeft.getTextColor());
            for (float v : yValues) {
                canvas.drawText(axisLeft.getFormattedLabel(v), left - dp(4), toPy(v) - (paint.ascent() + paint.descent()) / 2f, paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
                canvas.drawLine(left, top, left, bottom, paint);
                paint.setStrokeWidth(0);
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - dp(8), paint);
        }
    }
}
