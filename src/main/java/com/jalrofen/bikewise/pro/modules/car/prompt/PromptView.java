package com.jalrofen.bikewise.pro.modules.car.prompt;

import com.jalrofen.bikewise.pro.base.common.BaseListView;

/**
 * Adds allReadSuccess to BaseListView; PromptPresenter calls it after bike_exception_clear or del
 * succeeds.
 */
public interface PromptView extends BaseListView {

    void allReadSuccess();
}
