package com.jalrofen.bikewise.pro.modules.big;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalrofen.bikewise.pro.R;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Glide-backed loader for the big-image preview library. displayImage loads still pictures and
 * displayGifImage loads animated ones, and both report success or failure to the library's
 * MySimpleTarget. onStop and clearMemory pass lifecycle and memory calls straight through to
 * Glide.
 */
public class ImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String path, final ImageView imageView, final MySimpleTarget simpleTarget) {
        Glide
                .with(fragment)
                .load(path)
                .placeholder(R.mipmap.default_graph)
                .fitCenter()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable,Transition<? super Drawable> transition) {
                        // The library is told first, then the drawable goes into the view; with a
                        // custom target Glide does not fill the view itself, so this line is what
                        // shows the picture.
                        simpleTarget.onResourceReady();
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Passes Glide's error drawable on to the library, then lets
                        // SimpleTarget's default handling run.
                        simpleTarget.onLoadFailed(errorDrawable);
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }


    @Override
    public void displayGifImage(Fragment fragment, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        Glide
                .with(fragment)
                .load(path)
                .placeholder(R.mipmap.default_graph)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses the Glide requests tied to this fragment.
        Glide
                .with(fragment)
                .onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Empties Glide's in-memory cache; Glide requires this call on the main thread.
        Glide.get(c).clearMemory();
    }
}
