/*
 * Binds requests for GoAllPresenter<GoAllView> to GoAllPresenter, scoped with @ActivityScoped.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoModule {
    @ActivityScoped
    @Binds
    abstract GoAllPresenter<GoAllView> presenter(GoAllPresenter go);
}
