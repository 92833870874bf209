/*
 * Builds MainPresenter instances for Dagger: get calls the no-argument constructor and then sets
 * the mApi field from the provider, so each call yields a new presenter with its api set.
 */
package com.jalrofen.bikewise.pro.modules.main;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MainPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MainPresenter_Factory(mApiProvider);
  }

  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
