/*
 * Fills an existing Google map activity's fields. It first sets the listener manager declared on
 * MapActivity, then sets the presenter field directly. Each call reads fresh values from the two
 * providers.
 */
package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapGoogleActivity_MembersInjector implements MembersInjector<MapGoogleActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<MapGooglePresenter> presenterProvider;

  public MapGoogleActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGooglePresenter> presenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapGoogleActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGooglePresenter> presenterProvider) {
    return new MapGoogleActivity_MembersInjector(mapListenerManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapGoogleActivity instance) {
    // The inherited field is filled through MapActivity's own injector.
    MapActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the presenter field has no access modifier and
   * this class is in the same package.
   */
  public static void injectPresenter(MapGoogleActivity instance, MapGooglePresenter presenter) {
    instance.presenter = presenter;
  }
}
