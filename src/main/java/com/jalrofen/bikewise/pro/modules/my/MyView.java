/*
 * Contract the presenter calls on the page: the fragment used for lifecycle binding, and the
 * success or failure of the medal request.
 */
package com.jalrofen.bikewise.pro.modules.my;

import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;

import java.util.List;

public interface MyView extends BaseView
{
    BaseFragment<MyView> getBaseFragment();

    void medal_list_fail();

    void medal_list_success(List<MedalBean> medalBeanList);
}
