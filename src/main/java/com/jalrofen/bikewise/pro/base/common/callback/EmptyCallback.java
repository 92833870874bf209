/*
 * Empty-state layout, shown by BaseListActivity when the first page has no items.
 */
package com.jalrofen.bikewise.pro.base.common.callback;

import com.jalrofen.bikewise.pro.R;

/**
 * 没有数据
 */
public class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.base_callback_empty;
    }
}
