/*
 * Fills the injected fields of a CarPresenter that already exists. injectMembers takes one value
 * from each of three providers and applies them in a fixed order: the base presenter's API
 * manager, then CarPresenter's mApi, then localFileUtils. CarPresenter_Factory calls the same
 * static setters in the same order, so both paths leave the presenter in the same state.
 */
package com.jalrofen.bikewise.pro.modules.car;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPresenter_MembersInjector implements MembersInjector<CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> carApiProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CarPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> carApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.carApiProvider = carApiProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<CarPresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> carApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CarPresenter_MembersInjector(mApiProvider, carApiProvider, localFileUtilsProvider);
  }

  @Override
  public void injectMembers(CarPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    // A fresh get() call is made on each provider for every injectMembers call, so whether
    // presenters share one AppApiManager depends on how that provider is scoped.
    injectMApi(instance, carApiProvider.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  /**
   * Writes CarPresenter.mApi directly, so that field must stay visible within this package.
   */
  public static void injectMApi(CarPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static void injectLocalFileUtils(CarPresenter instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
