/*
 * Dagger module that exposes RenewNavServicePresenter as BasePresenter<RenewNavServiceView> within
 * an activity scope.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RenewNavServiceModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<RenewNavServiceView> presenter(
            RenewNavServicePresenter presenter);
}
