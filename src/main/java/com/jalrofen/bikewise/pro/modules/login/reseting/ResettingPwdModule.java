/*
 * Binds ResettingPwdPresenter as the BasePresenter<ResettingPwdView> implementation, so requests
 * for the base type get this presenter.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * ResettingPwd module
 */
@Module
public abstract class ResettingPwdModule {

    /**
     * ActivityScoped gives one presenter per activity scope.
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter<ResettingPwdView> presenter(ResettingPwdPresenter resettingPwdPresenter);
}
