// Stand-in for ZoomPreviewPicture's com.previewlibrary.view.BasePhotoFragment (ZoomPreviewPicture is not served):
// one page of the preview. The subclass inflates a layout holding the ids rootView, photoView (a
// SmoothImageView) and loading (a progress view); the picture is loaded into photoView by the app's
// IZoomMediaLoader.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalrofen.bikewise.pro.R;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.previewlibrary.wight.SmoothImageView;

public class BasePhotoFragment extends Fragment {
    private static final String KEY_ITEM = "key_item";

    protected View rootView;
    protected SmoothImageView imageView;
    protected View loading;
    private IThumbViewInfo info;

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, IThumbViewInfo info) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make " + fragmentClass, e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view.findViewById(R.id.rootView);
        imageView = view.findViewById(R.id.photoView);
        loading = view.findViewById(R.id.loading);
        info = requireArguments().getParcelable(KEY_ITEM);
        if (info == null || imageView == null) return;
        if (loading != null) loading.setVisibility(View.VISIBLE);
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                if (loading != null) loading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (loading != null) loading.setVisibility(View.GONE);
                if (errorDrawable != null) imageView.setImageDrawable(errorDrawable);
            }
        };
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        String url = info.getUrl();
        if (url != null && url.toLowerCase().endsWith(".gif")) {
            loader.displayGifImage(this, url, imageView, target);
        } else {
            loader.displayImage(this, url, imageView, target);
        }
    }

    /** Shrinks the picture into its thumbnail's place, then runs {@code end}. */
    public void transformOut(Runnable end) {
        if (imageView == null || info == null) {
            end.run();
        } else {
            imageView.transformOut(info.getBounds(), end);
        }
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }
}
