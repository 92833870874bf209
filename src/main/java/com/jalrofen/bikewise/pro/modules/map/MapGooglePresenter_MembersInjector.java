package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects fields into an existing MapGooglePresenter, in the same order as the factory: base mApi
 * first, then MapAllPresenter's mApi and listener manager.
 */
public final class MapGooglePresenter_MembersInjector implements MembersInjector<MapGooglePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mMapApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapGooglePresenter_MembersInjector(
      Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mMapApiProvider = mMapApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<MapGooglePresenter> create(
      Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapGooglePresenter_MembersInjector(mApiProvider, mMapApiProvider, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(MapGooglePresenter instance) {
    // Two separate AppApiManager providers are used. One goes through the base presenter injector,
    // the other through the MapAllPresenter injector.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mMapApiProvider.get());
    MapAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }
}
