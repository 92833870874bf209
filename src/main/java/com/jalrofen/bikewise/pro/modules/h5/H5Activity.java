/*
 * Opens one of several web pages, picked by the integer "type" extra: the agreement or privacy
 * page for the UI language, a payment address passed in by the caller, or a content page whose
 * query carries the type, an id extra and the current user's id. A custom WebChromeClient moves
 * the progress bar and handles full screen video. The page's view is laid over the whole window in
 * a black holder with the status bar hidden, and both are undone when the page leaves full screen.
 */
package com.jalrofen.bikewise.pro.modules.h5;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.BaseWebActivity;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.modules.main.Global;

public class H5Activity extends BaseWebActivity {
    /**
     * Match-parent in both directions, used both for the holder and for the video view inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
    private int type;
    private String id;


    /**
     * Non-null exactly while a full screen view is shown. showCustomView uses it to refuse a
     * second view, and hideCustomView uses it to ignore a hide when nothing is shown.
     */
    private View customView;//全屏时的布局
    private WebChromeClient.CustomViewCallback customViewCallback;//关闭全屏或者横屏的回调接口
    private FrameLayout fullscreenContainer;//填充全屏或者横行的布局

    private final int PAY_TYPE = 7;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults to 1 when the extra is absent, which sends url() down its last branch.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected String url() {
        if (type == 5) {//用户协议
            String lang = LanguageUtils.isZhText() ? "zh" : "en";
            return "http://h5.bikeapp.example/" + lang + "/agreement.html";
        } else if (type == 6) {//隐私条款
            String lang = LanguageUtils.isZhText() ? "zh" : "en";
            return "http://h5.bikeapp.example/" + lang + "/privacy.html";
        } else if (type == PAY_TYPE) {//支付
            return getIntent().getStringExtra("payUrl");
        } else {
            // Worked example: type 3, id "42" and a logged-in user with id "9" give
            // h5.html?type=3&id=42&userId=9. With no user data, the userId parameter is left
            // empty.
            id = getIntent().getStringExtra("id");
            String userId = "";
            if (Global.getUserData() != null) {
                userId = Global.getUserData().id;
            }
            LogUtils.e("网页地址--http://h5.bikeapp.example/h5.html?type=" + type + "&id=" + id + "&userId=" + userId);
            return "http://h5.bikeapp.example/h5.html?type=" + type + "&id=" + id + "&userId=" + userId;
        }
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }


    @Override
    protected void onStop() {
        super.onStop();
        mWebView.reload();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            // Supplies an empty full-size frame for the WebView to show while video loads.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(H5Activity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }



    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request while one view is up is ended at once through its own callback, and
            // the first view stays in place.
            callback.onCustomViewHidden();
            return;
        }

        // Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The holder is added to the decor view so it covers the whole window, above the
        // activity's content.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        // Kept so hideCustomView can tell the WebView that the view is gone.
        customViewCallback = callback;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // 1. Remove the custom view
        setStatusBarVisibility(true);
        // Reached only after showCustomView has set customView, so fullscreenContainer and
        // customViewCallback are set here. The status bar is restored before the holder is
        // removed.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;

        // 2. Call the custom view callback
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the mask. Passing 0 clears FLAG_FULLSCREEN and shows
        // the status bar, while passing the flag itself sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }




    /**
     * Black backdrop for full screen video. onTouchEvent returns true, so touches that reach it
     * are consumed and never pass to the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
