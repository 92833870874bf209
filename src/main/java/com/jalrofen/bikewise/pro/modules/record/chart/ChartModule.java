/*
 * Binds ChartPresenter as the BasePresenter within activity scope, so one instance is shared
 * inside that scope.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChartModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter presenter(ChartPresenter presenter);
}
