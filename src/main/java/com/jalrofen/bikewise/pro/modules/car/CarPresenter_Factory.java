/*
 * Builds CarPresenter instances for Dagger. get() creates a bare presenter with the no-argument
 * constructor and then fills its fields from three providers. The two AppApiManager providers feed
 * two separate setters, one through BasePresenter_MembersInjector and one through
 * CarPresenter_MembersInjector, so the presenter is complete only after get() has run all three
 * steps. create() builds the factory, and newInstance() returns a presenter with nothing injected.
 */
package com.jalrofen.bikewise.pro.modules.car;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPresenter_Factory implements Factory<CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> carApiProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CarPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> carApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.carApiProvider = carApiProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  @Override
  public CarPresenter get() {
    // Fields are set after construction, so none of the injected values exist yet inside
    // CarPresenter's constructor.
    CarPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    CarPresenter_MembersInjector.injectMApi(instance, carApiProvider.get());
    CarPresenter_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
    return instance;
  }

  public static CarPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> carApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CarPresenter_Factory(mApiProvider, carApiProvider, localFileUtilsProvider);
  }

  /**
   * The result has no fields set, so a caller must inject it before use.
   */
  public static CarPresenter newInstance() {
    return new CarPresenter();
  }
}
