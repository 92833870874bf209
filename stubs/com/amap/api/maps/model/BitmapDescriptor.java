// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (the AMap SDK is not served): an image resource,
// decoded by the map view that draws it.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** Decoded once with the drawing view's resources; null when the resource is not a bitmap. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap;
    }
}
