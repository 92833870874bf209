/*
 * A RecyclerView whose height can be capped. setMaxHeight stores the cap and requests a new
 * layout. onMeasure then swaps the incoming height spec for an AT_MOST spec of that size.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {

    }
    public void setMaxHeight(int height) {
        mHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Zero or a negative cap means no limit, and the parent's spec passes through. Otherwise
        // the parent's spec is replaced, not combined: with a cap of 400 px and a parent offering
        // 1000 px, the list measures at most 400 px.
        if (mHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
