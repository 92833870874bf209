/*
 * Web screen. initView sets up the WebView from base_activity_web and processLogic loads url().
 * http and https links stay in the WebView; any other scheme is handed to other apps as an Intent.
 * The title-bar back button and the system back key both step back through the page history before
 * closing. onDestroy detaches the WebView and destroys it.
 */
package com.jalrofen.bikewise.pro.base.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalrofen.bikewise.pro.R;

/**
 * 网页页面：子类给出 url()，可以替换 WebChromeClient（进度条由子类更新）
 */
public abstract class BaseWebActivity extends BaseActivity<BaseView> {

    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    protected abstract String url();

    @Override
    protected int getRootLayoutResID() {
        return R.layout.base_activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWebView = findViewById(R.id.base_web_view);
        mProgressBar = findViewById(R.id.base_web_progress);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // 标题用网页的 title（子类会替换 WebChromeClient，所以放在 WebViewClient 里）
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself. An https link stays in
                // the page; a tel: link goes on to the Intent path.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // alipays:// weixin:// intent:// 等交给对应的 app
                try {
                    startActivity(url.startsWith("intent://")
                            ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException | java.net.URISyntaxException ignored) {
                }
                // Returns true even when no app could handle the link, so the WebView never loads
                // a scheme that is not a web one.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty page title keeps the title the screen already had.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Runs after initView, so the WebViewClient is in place before the first load.
        mWebView.loadUrl(url());
    }

    /**
     * 返回：网页能后退就后退，否则关闭页面
     */
    @Override
    public void onClickLeftCtv() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onClickLeftCtv();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
