/*
 * Dagger Factory for GoGooglePresenter. Each get() call builds a new presenter with newInstance()
 * and injects the BasePresenter mApi, the GoAllPresenter mApi and mapListenerManager from three
 * separate providers. No instance is kept, so scoping is handled outside this class.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoGooglePresenter_Factory implements Factory<GoGooglePresenter> {
  /**
   * Feeds BasePresenter's mApi, while mGoApiProvider feeds GoAllPresenter's field of the same
   * name.
   */
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mGoApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoGooglePresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mGoApiProvider = mGoApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  @Override
  public GoGooglePresenter get() {
    GoGooglePresenter instance = newInstance();
    // The base-class field goes first, then the GoAllPresenter fields; each provider is queried
    // once per built presenter.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    GoAllPresenter_MembersInjector.injectMApi(instance, mGoApiProvider.get());
    GoAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    return instance;
  }

  public static GoGooglePresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoGooglePresenter_Factory(mApiProvider, mGoApiProvider, mapListenerManagerProvider);
  }

  public static GoGooglePresenter newInstance() {
    return new GoGooglePresenter();
  }
}
