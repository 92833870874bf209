/*
 * Builds ResettingPwdPresenter instances. get calls the no-argument constructor, then sets the
 * inherited mApi from the provider before returning it. create wraps a provider. newInstance alone
 * returns a presenter without mApi.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResettingPwdPresenter_Factory implements Factory<ResettingPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ResettingPwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ResettingPwdPresenter get() {
    ResettingPwdPresenter instance = newInstance();
    // user_password_mobile dereferences mApi, so it must be set before any request.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ResettingPwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ResettingPwdPresenter_Factory(mApiProvider);
  }

  public static ResettingPwdPresenter newInstance() {
    return new ResettingPwdPresenter();
  }
}
