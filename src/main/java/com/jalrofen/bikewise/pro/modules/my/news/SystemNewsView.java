/*
 * Adds msg_clear, which the presenter calls after mark-all-read or delete succeeds.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

import com.jalrofen.bikewise.pro.base.common.BaseListView;

/**
 * 系统通知
 */
public interface SystemNewsView extends BaseListView {
    void msg_clear();
}
