/*
 * Sets `MapActivity`'s `mapListenerManager` field from a provider each time `injectMembers` runs.
 * The static setter is public so that subclass injectors can reuse it for the inherited field.
 */
package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapActivity_MembersInjector(mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // A fresh `provider.get()` call per injection; whether it returns a shared manager depends on
    // the provider's scope.
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  public static void injectMapListenerManager(MapActivity instance,
      OnGoToMapListenerManager mapListenerManager) {
    instance.mapListenerManager = mapListenerManager;
  }
}
