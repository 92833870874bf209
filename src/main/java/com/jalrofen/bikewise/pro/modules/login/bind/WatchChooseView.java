/*
 * Contract between the watch choice screen and its presenter; it adds no methods to BaseView.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface WatchChooseView extends BaseView {

}
