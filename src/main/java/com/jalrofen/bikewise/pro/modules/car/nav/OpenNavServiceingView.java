/*
 * Callbacks the presenter uses to hand results to the package screen. It adds a success notice and
 * the loaded package list to what BaseListView provides.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import com.jalrofen.bikewise.pro.base.common.BaseListView;
import com.jalrofen.bikewise.pro.network.parameter.bean.ProductBean;

import java.util.List;

public interface OpenNavServiceingView extends BaseListView {


    /**
     * 标记全部已读成功
     */
    void allReadSuccess();

    /**
     * 获取到 套餐 产品 信息
     */
    void getProduceSuccess(List<ProductBean> productBeans);
}
