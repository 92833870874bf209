/*
 * Builds BleSetPresenter instances for Dagger. Each get() creates a fresh presenter with the
 * no-argument constructor, then sets its api field through the BasePresenter members injector. It
 * asks the provider for an AppApiManager on every call.
 */
package com.jalrofen.bikewise.pro.modules.car.set;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleSetPresenter_Factory implements Factory<BleSetPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleSetPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BleSetPresenter get() {
    BleSetPresenter instance = newInstance();
    // The api is set only after the constructor returns, so code in the constructor still sees it
    // unset.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static BleSetPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new BleSetPresenter_Factory(mApiProvider);
  }

  public static BleSetPresenter newInstance() {
    return new BleSetPresenter();
  }
}
