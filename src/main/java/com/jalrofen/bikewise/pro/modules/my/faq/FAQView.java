/*
 * View type for the FAQ screen, adding nothing to BaseListView.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import com.jalrofen.bikewise.pro.base.common.BaseListView;

public interface FAQView extends BaseListView {
}
