package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * Binds requests for MapAllPresenter<MapAllView> to the MapAllPresenter binding, one instance per
 * activity scope.
 */
@Module
public abstract class MapModule {
    @ActivityScoped
    @Binds
    abstract MapAllPresenter<MapAllView> presenter(MapAllPresenter presenter);
}
