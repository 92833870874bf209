// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (MPAndroidChart is not served): the bars with their fills and value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Fill;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private List<Fill> fills = new ArrayList<>();
    private boolean drawValues = true;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 9f;
    private ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> entries, String label) {
        // The label is dropped here, unlike MPAndroidChart, which keeps it.
        this.entries = entries;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    /** Bar i takes fill i modulo the number of fills. */
    public void setFills(List<Fill> fills) {
        this.fills = fills;
    }

    public Fill getFill(int index) {
        return fills.isEmpty() ? null : fills.get(index % fills.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Null when unset, where MPAndroidChart returns its default formatter.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
