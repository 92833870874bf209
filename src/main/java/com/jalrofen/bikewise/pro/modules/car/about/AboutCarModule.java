/*
 * Binds the injected AboutCarPresenter as the BasePresenter for AboutCarView under the
 * ActivityScoped scope.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutCarModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<AboutCarView> presenter(AboutCarPresenter presenter);
}
