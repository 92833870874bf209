/*
 * Callback through which the presenter delivers the chosen release; AboutActivity implements it
 * and decides whether to offer the update.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.SysVersion;

public interface AboutView extends BaseView {

    void sys_version(final SysVersion sysVersion);
}
