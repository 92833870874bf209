/*
 * Loading-state layout, shown first whenever onContentViewLoad wraps a view.
 */
package com.jalrofen.bikewise.pro.base.common.callback;

import com.jalrofen.bikewise.pro.R;

/**
 * 加载中
 */
public class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.base_callback_loading;
    }
}
