/*
 * Builds a ForgetPwdPresenter in two steps: newInstance calls the empty constructor, then get sets
 * the inherited mApi field from the provider, because the constructor takes no arguments. A
 * presenter from newInstance alone has no API manager yet.
 */
package com.jalrofen.bikewise.pro.modules.login.forget;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ForgetPwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ForgetPwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ForgetPwdPresenter_Factory(mApiProvider);
  }

  public static ForgetPwdPresenter newInstance() {
    return new ForgetPwdPresenter();
  }
}
