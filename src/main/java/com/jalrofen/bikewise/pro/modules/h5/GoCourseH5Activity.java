/*
 * Loads a web page chosen by UI language and phone maker, and moves the base class progress bar as
 * the page loads.
 */
package com.jalrofen.bikewise.pro.modules.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.BaseWebActivity;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RomUtils;

public class GoCourseH5Activity extends BaseWebActivity {

    @Override
    protected String url() {
        // Picks the page path. For example, a Chinese UI on a Xiaomi phone gives zh/miui.html, and
        // any maker not matched above with an English UI gives en/samsung.html.
        String lang = LanguageUtils.isZhText() ? "zh" : "en";
        String rom;
        if (RomUtils.isHuawei()) {
            rom = "huawei";
        } else if (RomUtils.isMeizu()) {
            rom = "meizu";
        } else if (RomUtils.isXiaomi()) {
            rom = "miui";
        } else if (RomUtils.isOppo()) {
            rom = "oppo";
        } else {
            rom = "samsung";
        }
        return "http://h5.bikeapp.example/" + lang + "/" + rom +".html";
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }



    @Override
    protected void onStop() {
        super.onStop();
        // The page is reloaded every time the activity leaves the screen.
        mWebView.reload();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if it is hidden, so a
                // later reload, which starts from a low value, brings the bar back.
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
        });
    }
}
