/*
 * Sets the mapListenerManager field declared on the abstract GoAllActivity. injectMembers fetches
 * a value from the provider on each call and passes it to injectMapListenerManager. Because the
 * type parameter is GoAllActivity itself, this works on an instance of any concrete subclass.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for GoAllActivity.
 */
public final class GoAllActivity_MembersInjector implements MembersInjector<GoAllActivity> {
  /**
   * Asked again at each injectMembers call; whether it returns the same object each time depends
   * on the provider.
   */
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoAllActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<GoAllActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoAllActivity_MembersInjector(mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(GoAllActivity instance) {
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  /**
   * Static so subclass injectors can fill this inherited field.
   */
  public static void injectMapListenerManager(GoAllActivity instance,
      OnGoToMapListenerManager mapListenerManager) {
    instance.mapListenerManager = mapListenerManager;
  }
}
