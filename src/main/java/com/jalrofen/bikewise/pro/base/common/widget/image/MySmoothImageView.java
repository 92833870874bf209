/*
 * Image view that remembers the drawable it showed before the latest change.
 */
package com.jalrofen.bikewise.pro.base.common.widget.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.previewlibrary.wight.SmoothImageView;

/**
 * 预览大图的 ImageView：换图时记下之前的图，BigFragment 在退出动画前把它放回去
 */
public class MySmoothImageView extends SmoothImageView {
    private Drawable mOldDrawable;

    public MySmoothImageView(Context context) {
        super(context);
    }

    public MySmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Only a change from one non-null drawable to a different one updates the record. Setting
        // A then B stores A, setting B again keeps A, and then setting C stores B.
        if (getDrawable() != null && getDrawable() != drawable) {
            mOldDrawable = getDrawable();
        }
        super.setImageDrawable(drawable);
    }

    public Drawable getOldDrawable() {
        return mOldDrawable;
    }
}
