/*
 * Builds AboutCarPresenter instances. get constructs one with the no-argument constructor and then
 * sets its inherited mApi from the provider, so the presenter has its API before it is returned.
 * newInstance constructs one without that injection.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutCarPresenter_Factory implements Factory<AboutCarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutCarPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AboutCarPresenter get() {
    AboutCarPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static AboutCarPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new AboutCarPresenter_Factory(mApiProvider);
  }

  public static AboutCarPresenter newInstance() {
    return new AboutCarPresenter();
  }
}
