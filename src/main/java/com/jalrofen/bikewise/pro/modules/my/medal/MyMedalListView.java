/*
 * Callbacks MyMedalListPresenter uses to report the loaded medal list or a failed request.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;

import java.util.List;

/**
 * 我的徽章v
 */
public interface MyMedalListView extends BaseView {
    void setSuccess( List<MedalBean> medalBeans) ;

    void setFail();
}
