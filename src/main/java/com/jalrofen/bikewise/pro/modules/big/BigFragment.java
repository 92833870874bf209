/*
 * Preview page for one picture in the big-image viewer; it inflates its own layout and wires three
 * exits on the inherited rootView and imageView. A click on the page, a tap on the image and the
 * end of the shrink animation each ask the hosting GPreviewActivity to run transformOut. The first
 * two exits do this only when checkMinScale() is true, and all three only while the activity has a
 * ViewPager. The tap and animation exits first put back the MySmoothImageView's old drawable when
 * it has one. Every exit casts getActivity() to GPreviewActivity, so the fragment must be hosted
 * there.
 */
package com.jalrofen.bikewise.pro.modules.big;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.widget.image.MySmoothImageView;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.view.BasePhotoFragment;
import com.previewlibrary.wight.SmoothImageView;

import uk.co.senab2.photoview2.PhotoViewAttacher;

public class BigFragment extends BasePhotoFragment {
    private boolean isLoadImg = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_big, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture has loaded once the loading view is gone and the view holds it.
                isLoadImg = loading.getVisibility() == View.GONE && imageView.getDrawable() != null;
                // Swapped in before the exit call below, so a page whose picture never loaded
                // leaves showing the gap icon.
                if (!isLoadImg){
                    imageView.setImageResource(R.drawable.icon_gap);
                }

                if (imageView.checkMinScale() && ((GPreviewActivity) getActivity()).getViewPager() != null ){
                    ((GPreviewActivity) getActivity()).transformOut();
                }
            }
        });

        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Like the page click, a tap exits only when checkMinScale() holds, so a tap on a
                // zoomed image does not close the viewer.
                if (imageView.checkMinScale()){
                    if(imageView instanceof MySmoothImageView)
                    {
                        MySmoothImageView smoothImageView = (MySmoothImageView) imageView;
                        if(smoothImageView.getOldDrawable() != null)
                        {
                            imageView.setImageDrawable(smoothImageView.getOldDrawable());
                        }
                    }
                    if ( ((GPreviewActivity) getActivity()).getViewPager() != null )
                        ((GPreviewActivity) getActivity()).transformOut();
                }

            }
        });

        imageView.setTransformOutListener(new SmoothImageView.OnTransformOutListener() {
            @Override
            public void onTransformOut() {
                // The drawable is restored here as well, because this exit can fire without a tap
                // first.
                if(imageView instanceof MySmoothImageView)
                {
                    MySmoothImageView smoothImageView = (MySmoothImageView) imageView;
                    if(smoothImageView.getOldDrawable() != null)
                    {
                        imageView.setImageDrawable(smoothImageView.getOldDrawable());
                    }
                }
                if ( ((GPreviewActivity) getActivity()).getViewPager() != null )
                    ((GPreviewActivity) getActivity()).transformOut();
            }
        });
    }
}
