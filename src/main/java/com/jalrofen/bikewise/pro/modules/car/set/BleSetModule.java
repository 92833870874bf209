/*
 * Dagger module that supplies BleSetPresenter wherever a BasePresenter<BleSetView> is injected,
 * one instance per activity-scoped component.
 */
package com.jalrofen.bikewise.pro.modules.car.set;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BleSetModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<BleSetView> presenter(BleSetPresenter presenter);
}
