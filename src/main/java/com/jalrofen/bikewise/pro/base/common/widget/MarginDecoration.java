/*
 * Gives every RecyclerView item the same fixed spacing on all four sides.
 */
package com.jalrofen.bikewise.pro.base.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;

/**
 * RecyclerView 每个 item 四周留出间距
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int mVertical;
    private final int mHorizontal;

    /**
     * 四周 4dp
     */
    public MarginDecoration() {
        // Sizes are converted at construction, so Utils must be initialized first.
        this(SizeUtils.dp2px(4), SizeUtils.dp2px(4));
    }

    /**
     * @param vertical   上下的间距（px）
     * @param horizontal 左右的间距（px）
     */
    public MarginDecoration(int vertical, int horizontal) {
        mVertical = vertical;
        mHorizontal = horizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offsets of neighbouring items add up. With 4dp each, items sit 8dp apart but only
        // 4dp from the list edges.
        outRect.set(mHorizontal, mVertical, mHorizontal, mVertical);
    }
}
