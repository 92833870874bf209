package com.jalrofen.bikewise.pro.modules.main;

import com.jalrofen.bikewise.pro.base.common.BaseView;

/**
 * MVP-MainView
 */

public interface MainView extends BaseView {


}
