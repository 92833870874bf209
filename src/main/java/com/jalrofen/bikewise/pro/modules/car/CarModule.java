/*
 * Tells Dagger to supply CarPresenter wherever a BasePresenter<CarView> is requested, keeping one
 * instance per activity scope.
 */
package com.jalrofen.bikewise.pro.modules.car;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<CarView> presenter(CarPresenter presenter);

}
