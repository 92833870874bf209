/*
 * Builds an AboutPresenter and fills its mApi field from the AppApiManager provider, so each get
 * call returns a new presenter ready to make requests. newInstance alone returns one without mApi
 * set.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter instance = newInstance();
    // mApi is a field, not a constructor argument, so it is set after construction.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static AboutPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new AboutPresenter_Factory(mApiProvider);
  }

  public static AboutPresenter newInstance() {
    return new AboutPresenter();
  }
}
