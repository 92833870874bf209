/*
 * Dagger module that binds MainPresenter as the activity-scoped BasePresenter<MainView>, so one
 * instance is shared within that scope.
 */
package com.jalrofen.bikewise.pro.modules.main;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {


    @ActivityScoped
    @Binds
    abstract BasePresenter<MainView> presenter(MainPresenter presenter);

}
