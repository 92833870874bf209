// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Fill (MPAndroidChart is not served): a vertical gradient for bars
// (start colour at the top, end colour at the bottom), plus the gradient of the selected bar, which the app's
// chart fork added (setHighGradientColors; in no release).
package com.github.mikephil.charting.utils;

public class Fill {
    private final int startColor;
    private final int endColor;
    private int highStartColor;
    private int highEndColor;

    public Fill(int startColor, int endColor) {
        this.startColor = highStartColor = startColor;
        this.endColor = highEndColor = endColor;
    }

    /** Gradient of the highlighted bar. */
    public void setHighGradientColors(int startColor, int endColor) {
        highStartColor = startColor;
        highEndColor = endColor;
    }

    public int getStartColor(boolean highlighted) {
        return highlighted ? highStartColor : startColor;
    }

    public int getEndColor(boolean highlighted) {
        return highlighted ? highEndColor : endColor;
    }
}
