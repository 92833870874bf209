/*
 * Dagger Factory for GoGaodePresenter. Each get() call constructs a new presenter through
 * newInstance() and then pushes three provider values into it: the BasePresenter mApi, the
 * GoAllPresenter mApi and mapListenerManager. No instance is cached here, so any scoping is
 * applied outside this class.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoGaodePresenter_Factory implements Factory<GoGaodePresenter> {
  /**
   * Feeds BasePresenter's mApi. mGoApiProvider feeds the GoAllPresenter field of the same name
   * through a separate provider.
   */
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mGoApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoGaodePresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mGoApiProvider = mGoApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  @Override
  public GoGaodePresenter get() {
    GoGaodePresenter instance = newInstance();
    // The base-class field is injected before the GoAllPresenter fields, and each provider is
    // asked once per presenter.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    GoAllPresenter_MembersInjector.injectMApi(instance, mGoApiProvider.get());
    GoAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    return instance;
  }

  public static GoGaodePresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoGaodePresenter_Factory(mApiProvider, mGoApiProvider, mapListenerManagerProvider);
  }

  public static GoGaodePresenter newInstance() {
    return new GoGaodePresenter();
  }
}
