package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a MapGooglePresenter, then fills its injected fields from the three providers.
 */
public final class MapGooglePresenter_Factory implements Factory<MapGooglePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mMapApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapGooglePresenter_Factory(
      Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mMapApiProvider = mMapApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  @Override
  public MapGooglePresenter get() {
    MapGooglePresenter instance = newInstance();
    // Base presenter fields are injected before MapAllPresenter fields. Each provider's get() is
    // called once per instance built.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mMapApiProvider.get());
    MapAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    return instance;
  }

  public static MapGooglePresenter_Factory create(
      Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapGooglePresenter_Factory(mApiProvider, mMapApiProvider, mapListenerManagerProvider);
  }

  /**
   * Returns a bare instance with no fields injected; get() is the path that injects them.
   */
  public static MapGooglePresenter newInstance() {
    return new MapGooglePresenter();
  }
}
