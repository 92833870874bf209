/*
 * Binds RevisePwdPresenter as the BasePresenter<RevisePwdView>, keeping one instance per activity
 * scope.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RevisePwdModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<RevisePwdView> presenter(RevisePwdPresenter presenter);

}
