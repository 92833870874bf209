/*
 * Marker type for the change-password screen, adding nothing to BaseView.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface RevisePwdView extends BaseView {

}
