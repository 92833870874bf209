/*
 * Base for thumbnail lists that open a full-screen preview. Subclasses fill mThumbViewInfoList in
 * list order and call a computeBoundsBackward overload to record each thumbnail's on-screen
 * rectangle. They then call startImgBigActivity with the tapped index, and the preview uses the
 * rectangles for its zoom animation and BigFragment for each page.
 */
package com.jalrofen.bikewise.pro.base.common.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.modules.big.BigFragment;
import com.jalrofen.bikewise.pro.modules.big.BigImgInfo;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 带图片预览的 Adapter：子类填好 mThumbViewInfoList，量好位置（computeBoundsBackward），再 startImgBigActivity
 */
public abstract class BaseImgQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * 预览的图片
     */
    protected ArrayList<BigImgInfo> mThumbViewInfoList = new ArrayList<>();

    public BaseImgQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseImgQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 从第一个可见的格子开始，记下每张图片在屏幕上的位置（预览的放大 / 缩小动画用）
     */
    protected void computeBoundsBackward(AbsListView gridView, int firstCompletelyVisiblePos, @IdRes int imgId) {
        // AbsListView children are only the visible rows, so the child index is the position minus
        // the first visible one: with first 4, position 6 is child 2. Positions past the last
        // child get null and an empty Rect.
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            setBounds(gridView.getChildAt(i - firstCompletelyVisiblePos), i, imgId);
        }
    }

    protected void computeBoundsBackward(GridLayoutManager layoutManager, int firstCompletelyVisiblePos, @IdRes int imgId) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            // findViewByPosition gives null for items not laid out, and those get an empty Rect.
            setBounds(layoutManager.findViewByPosition(i), i, imgId);
        }
    }

    private void setBounds(View itemView, int position, @IdRes int imgId) {
        Rect bounds = new Rect();
        if (itemView != null) {
            View img = itemView.findViewById(imgId);
            if (img != null) {
                // Screen coordinates of the visible part only, so a thumbnail that is half
                // scrolled away gets a smaller rectangle.
                img.getGlobalVisibleRect(bounds);
            }
        }
        // Both loops stop at the list size, so position is always a valid index here.
        mThumbViewInfoList.get(position).setBounds(bounds);
    }

    /**
     * 打开大图预览，从 position 开始
     */
    protected void startImgBigActivity(int position) {
        // The adapter's context must be an Activity, or this cast throws.
        GPreviewBuilder.from((Activity) getContext())
                .setData(mThumbViewInfoList)
                .setUserFragment(BigFragment.class)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }
}
