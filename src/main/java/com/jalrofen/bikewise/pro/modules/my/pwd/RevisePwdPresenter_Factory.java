/*
 * Builds RevisePwdPresenter instances: get() makes a new presenter with the no-argument
 * constructor, then sets its mApi field from the provider.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevisePwdPresenter_Factory implements Factory<RevisePwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevisePwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RevisePwdPresenter get() {
    RevisePwdPresenter instance = newInstance();
    // mApi is set after construction because the constructor takes no arguments; newInstance alone
    // leaves it unset.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RevisePwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RevisePwdPresenter_Factory(mApiProvider);
  }

  /**
   * Plain construction with no injection.
   */
  public static RevisePwdPresenter newInstance() {
    return new RevisePwdPresenter();
  }
}
