/*
 * Dagger factory that builds a BleSearchPresenter with its no-argument constructor, then sets the
 * inherited mApi field from the provider, so each get call returns a new presenter with the API
 * manager in place.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BleSearchPresenter and sets its mApi field before returning it, because the constructor
 * takes no arguments.
 */
public final class BleSearchPresenter_Factory implements Factory<BleSearchPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleSearchPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BleSearchPresenter get() {
    BleSearchPresenter instance = newInstance();
    // mApi is set only after the constructor returns, so the constructor cannot use it.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static BleSearchPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new BleSearchPresenter_Factory(mApiProvider);
  }

  /**
   * Creates a presenter without setting mApi.
   */
  public static BleSearchPresenter newInstance() {
    return new BleSearchPresenter();
  }
}
