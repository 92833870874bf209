/*
 * Fills three fields of a `MapAllPresenter`, each from its own provider at injection time. It sets
 * the `mApi` field declared in `BasePresenter` through that class's static injector, the separate
 * `mApi` field declared in `MapAllPresenter`, and `mapListenerManager`. Because the two
 * `AppApiManager` providers are distinct, the two `mApi` fields hold the same instance only if the
 * providers' scope makes them do so.
 */
package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAllPresenter_MembersInjector<VIEW extends MapAllView>
    implements MembersInjector<MapAllPresenter<VIEW>> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapAllPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static <VIEW extends MapAllView> MembersInjector<MapAllPresenter<VIEW>> create(
      Provider<AppApiManager> mApiProvider, Provider<AppApiManager> mApiProvider2,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapAllPresenter_MembersInjector<VIEW>(mApiProvider, mApiProvider2, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(MapAllPresenter<VIEW> instance) {
    // Sets the superclass's field first and then this class's same-named field; code in each class
    // reads its own field.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  public static <VIEW extends MapAllView> void injectMApi(MapAllPresenter<VIEW> instance,
      AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static <VIEW extends MapAllView> void injectMapListenerManager(
      MapAllPresenter<VIEW> instance, OnGoToMapListenerManager mapListenerManager) {
    // Package-level field access, so the injector must stay in the presenter's package.
    instance.mapListenerManager = mapListenerManager;
  }
}
