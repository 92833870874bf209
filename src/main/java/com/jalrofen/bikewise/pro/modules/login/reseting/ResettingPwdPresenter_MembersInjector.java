/*
 * Sets the inherited mApi field on an existing ResettingPwdPresenter through
 * BasePresenter_MembersInjector. create wraps the provider, and each injectMembers call fetches a
 * fresh value from it.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResettingPwdPresenter_MembersInjector implements MembersInjector<ResettingPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ResettingPwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ResettingPwdPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new ResettingPwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ResettingPwdPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
