/*
 * Sets mApi on an existing RevisePwdPresenter from the provider, using the same
 * BasePresenter_MembersInjector step as RevisePwdPresenter_Factory.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisePwdPresenter_MembersInjector implements MembersInjector<RevisePwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevisePwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RevisePwdPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RevisePwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RevisePwdPresenter instance) {
    // Asks the provider again on each call.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
