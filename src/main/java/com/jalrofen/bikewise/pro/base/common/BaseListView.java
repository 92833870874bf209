package com.jalrofen.bikewise.pro.base.common;

import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;

/**
 * 分页列表的 View
 */
public interface BaseListView extends BaseView {
    /**
     * 一页数据请求成功
     */
    void setSuccess(AllResBean bean);

    /**
     * 请求失败
     */
    void setFail();
}
