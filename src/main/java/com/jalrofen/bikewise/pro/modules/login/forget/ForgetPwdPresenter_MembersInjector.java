/*
 * Fills mApi on an existing ForgetPwdPresenter from the provider through
 * BasePresenter_MembersInjector. This is the same assignment ForgetPwdPresenter_Factory.get
 * performs after construction; without it mApi stays null and mApi.getReq() has nothing to call.
 */
package com.jalrofen.bikewise.pro.modules.login.forget;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdPresenter_MembersInjector
    implements MembersInjector<ForgetPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ForgetPwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new ForgetPwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
