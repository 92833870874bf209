// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (MPAndroidChart is not served): the label axis, with the colour and
// position of the selected bar's label that the app's chart fork added (setSelTextColor, setSelPosition; in no
// release). The chart moves the selected position to the bar that gets highlighted.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {TOP, BOTTOM}

    private XAxisPosition position = XAxisPosition.TOP;
    private Integer selTextColor;
    private int selPosition = -1;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setSelTextColor(int color) {
        selTextColor = color;
    }

    /** x value of the label drawn in the selected colour; -1 for none. */
    public void setSelPosition(int position) {
        selPosition = position;
    }

    public int getLabelColor(int x) {
        return selTextColor != null && x == selPosition ? selTextColor : textColor;
    }
}
