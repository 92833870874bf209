// Stand-in for ZoomPreviewPicture's com.previewlibrary.loader.MySimpleTarget (ZoomPreviewPicture is not served): told when a picture has loaded or failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
