/*
 * Dagger MembersInjector that fills the three injected fields of a GoGooglePresenter that already
 * exists, without constructing it. It uses the same providers and order as
 * GoGooglePresenter_Factory. Each field is handed to the BasePresenter or GoAllPresenter injector
 * that declares it, since GoGooglePresenter has no injected fields of its own.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoGooglePresenter_MembersInjector implements MembersInjector<GoGooglePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mGoApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoGooglePresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mGoApiProvider = mGoApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<GoGooglePresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mGoApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoGooglePresenter_MembersInjector(mApiProvider, mGoApiProvider, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(GoGooglePresenter instance) {
    // Every call fetches new provider values, so a repeated injection may overwrite the fields
    // with other objects.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    GoAllPresenter_MembersInjector.injectMApi(instance, mGoApiProvider.get());
    GoAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }
}
