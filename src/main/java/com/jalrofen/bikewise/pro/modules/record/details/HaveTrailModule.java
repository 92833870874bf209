package com.jalrofen.bikewise.pro.modules.record.details;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HaveTrailModule {
    /**
     * Binds HaveTrailPresenter as the BasePresenter, with one instance per activity scope.
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter presenter(HaveTrailPresenter presenter);
}
