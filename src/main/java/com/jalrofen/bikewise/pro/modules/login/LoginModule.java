/*
 * Dagger module that supplies LoginPresenter wherever a BasePresenter<LoginView> is needed, with
 * one instance per activity scope.
 */
package com.jalrofen.bikewise.pro.modules.login;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<LoginView> presenter(LoginPresenter presenter);

}
