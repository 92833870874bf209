/*
 * Builds WatchChoosePresenter instances for Dagger. get creates one with newInstance and then sets
 * its mApi from the provider. A presenter obtained from newInstance alone therefore has no mApi.
 * create wraps a provider in a new factory.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchChoosePresenter_Factory implements Factory<WatchChoosePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public WatchChoosePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WatchChoosePresenter get() {
    WatchChoosePresenter instance = newInstance();
    // mApi is set after construction because the presenter's constructor takes no arguments.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WatchChoosePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new WatchChoosePresenter_Factory(mApiProvider);
  }

  public static WatchChoosePresenter newInstance() {
    return new WatchChoosePresenter();
  }
}
