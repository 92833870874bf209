/*
 * Error-state layout, shown by BaseListActivity when loading the first page fails.
 */
package com.jalrofen.bikewise.pro.base.common.callback;

import com.jalrofen.bikewise.pro.R;

/**
 * 加载失败，点重试调用 onNetReload
 */
public class ErrorCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.base_callback_error;
    }
}
