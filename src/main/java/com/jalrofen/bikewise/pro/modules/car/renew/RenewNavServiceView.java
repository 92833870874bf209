/*
 * View callbacks the renewal presenter uses for the clear or delete results and for the loaded
 * product list.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import com.jalrofen.bikewise.pro.base.common.BaseListView;
import com.jalrofen.bikewise.pro.network.parameter.bean.ProductBean;

import java.util.List;

public interface RenewNavServiceView extends BaseListView {

    void allReadSuccess();

    void getProduceSuccess(List<ProductBean> productBeanList);
}
