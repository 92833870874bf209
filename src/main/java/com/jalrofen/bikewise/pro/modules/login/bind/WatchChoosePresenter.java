/*
 * Presenter for the watch choice screen; it adds nothing to BasePresenter and is built through its
 * injectable no-argument constructor.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;

import javax.inject.Inject;

public class WatchChoosePresenter extends BasePresenter<WatchChooseView> {

    @Inject
    public WatchChoosePresenter() {
    }

}
