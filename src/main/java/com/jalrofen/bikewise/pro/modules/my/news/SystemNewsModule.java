package com.jalrofen.bikewise.pro.modules.my.news;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemNewsModule {

    // Binds SystemNewsPresenter as the BasePresenter<SystemNewsView> for the activity scope.
    @ActivityScoped
    @Binds
    abstract BasePresenter<SystemNewsView> presenter(SystemNewsPresenter presenter);

}
