/*
 * Builds a SystemNewsPresenter for injection. get creates one through the no-argument constructor
 * and then sets its mApi from the AppApiManager provider, so the presenter has its api before it
 * is returned.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNewsPresenter_Factory implements Factory<SystemNewsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SystemNewsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SystemNewsPresenter get() {
    SystemNewsPresenter instance = newInstance();
    // This step is needed because the constructor takes nothing, while every request method calls
    // mApi.getReq().
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static SystemNewsPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new SystemNewsPresenter_Factory(mApiProvider);
  }

  /**
   * An instance from newInstance alone has no mApi set.
   */
  public static SystemNewsPresenter newInstance() {
    return new SystemNewsPresenter();
  }
}
