/*
 * Binds AboutPresenter to BasePresenter<AboutView> with activity scope, so requests for the base
 * type within one activity get the same presenter.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class AboutModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<AboutView> presenter(AboutPresenter presenter);
}
