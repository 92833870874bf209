/*
 * Adds nothing to BaseView; the presenter uses only getBaseActivity from it.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface ResettingPwdView extends BaseView { }
