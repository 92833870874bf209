/*
 * Help screen's view contract; it adds no methods to BaseListView.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import com.jalrofen.bikewise.pro.base.common.BaseListView;

public interface HelpView extends BaseListView {
}
