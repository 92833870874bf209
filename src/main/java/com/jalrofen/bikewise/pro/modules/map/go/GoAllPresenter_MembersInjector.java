/*
 * Fills the fields of a GoAllPresenter from three providers: the API field declared in
 * BasePresenter, the API field GoAllPresenter declares itself, and the map listener manager.
 * create and the constructor only store the providers. injectMembers takes one value from each
 * provider in that order and writes it through a static setter. Those setters can also be called
 * on their own to set a single field.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for GoAllPresenter's fields.
 */
public final class GoAllPresenter_MembersInjector<VIEW extends GoAllView>
    implements MembersInjector<GoAllPresenter<VIEW>> {
  /**
   * Supplies the value for the BasePresenter field, which is written through
   * BasePresenter_MembersInjector.
   */
  private final Provider<AppApiManager> mApiProvider;

  /**
   * A second provider, because BasePresenter has its own mApi field apart from the one declared in
   * GoAllPresenter.
   */
  private final Provider<AppApiManager> mApiProvider2;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoAllPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static <VIEW extends GoAllView> MembersInjector<GoAllPresenter<VIEW>> create(
      Provider<AppApiManager> mApiProvider, Provider<AppApiManager> mApiProvider2,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoAllPresenter_MembersInjector<VIEW>(mApiProvider, mApiProvider2, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(GoAllPresenter<VIEW> instance) {
    // The base-class field is set first and the subclass field second. Each provider's get runs
    // once per injection, so the two fields hold whatever their own providers return.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  /**
   * Assigns through the GoAllPresenter type, so only the field GoAllPresenter declares changes;
   * the base-class field of the same name keeps its value.
   */
  public static <VIEW extends GoAllView> void injectMApi(GoAllPresenter<VIEW> instance,
      AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static <VIEW extends GoAllView> void injectMapListenerManager(
      GoAllPresenter<VIEW> instance, OnGoToMapListenerManager mapListenerManager) {
    instance.mapListenerManager = mapListenerManager;
  }
}
