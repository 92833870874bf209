// Stand-in for ZoomPreviewPicture's com.previewlibrary.enitity.IThumbViewInfo (ZoomPreviewPicture is not served): one picture of the preview and
// where its thumbnail sits on screen.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** The thumbnail's place on screen; the preview shrinks back into it when it closes. */
    Rect getBounds();
}
