/*
 * Fills both of `MapGaodeActivity`'s injected fields from providers: the inherited
 * `mapListenerManager` through `MapActivity`'s static setter, and `presenter` directly. `initView`
 * registers `createPresenter()`, which returns `presenter`, with `mapListenerManager`, so both
 * fields have to be injected before it runs.
 */
package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapGaodeActivity_MembersInjector implements MembersInjector<MapGaodeActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<MapGaodePresenter> presenterProvider;

  public MapGaodeActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGaodePresenter> presenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapGaodeActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGaodePresenter> presenterProvider) {
    return new MapGaodeActivity_MembersInjector(mapListenerManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapGaodeActivity instance) {
    // Reuses the parent's static setter for the inherited field instead of assigning it again
    // here.
    MapActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapGaodeActivity instance, MapGaodePresenter presenter) {
    // Package-level field access, so this injector must stay in the activity's package.
    instance.presenter = presenter;
  }
}
