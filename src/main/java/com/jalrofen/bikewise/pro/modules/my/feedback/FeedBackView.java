/*
 * View type for the feedback screen, adding nothing to BaseListView.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback;

import com.jalrofen.bikewise.pro.base.common.BaseListView;

public interface FeedBackView extends BaseListView {
}
