/*
 * Dagger MembersInjector that fills the injected fields of a GoGaodePresenter that already exists.
 * It uses the same three providers and the same order as GoGaodePresenter_Factory but does not
 * construct anything. Each field is delegated to the BasePresenter or GoAllPresenter injector that
 * owns it, because GoGaodePresenter declares no injected fields of its own.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoGaodePresenter_MembersInjector implements MembersInjector<GoGaodePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mGoApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoGaodePresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mGoApiProvider = mGoApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<GoGaodePresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoGaodePresenter_MembersInjector(mApiProvider, mGoApiProvider, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(GoGaodePresenter instance) {
    // Every call asks each provider again, so injecting the same instance twice may replace its
    // fields with new objects.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    GoAllPresenter_MembersInjector.injectMApi(instance, mGoApiProvider.get());
    GoAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }
}
