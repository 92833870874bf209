/*
 * Binds ForgetPwdPresenter as the BasePresenter<ForgetPwdView>, one shared instance per activity
 * scope.
 */
package com.jalrofen.bikewise.pro.modules.login.forget;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPwdModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<ForgetPwdView> presenter(ForgetPwdPresenter registerPresenter);
}
