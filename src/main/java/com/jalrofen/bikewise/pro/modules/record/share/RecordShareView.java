/*
 * View contract for the share screen; it adds nothing to BaseView.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import com.jalrofen.bikewise.pro.base.common.BaseView;

public interface RecordShareView extends BaseView {
}
