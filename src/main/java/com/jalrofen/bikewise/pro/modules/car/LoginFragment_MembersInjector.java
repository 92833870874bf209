/*
 * Assigns LoginFragment's two @Inject fields. injectMembers takes one AppApiManager and one
 * CarPresenter and writes them straight into mApi and mPresenter. It must run before user() is
 * called, because that method dereferences mApi and its callback uses mPresenter.
 */
package com.jalrofen.bikewise.pro.modules.car;

import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<CarPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<CarPresenter> mPresenterProvider) {
    this.mApiProvider = mApiProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<AppApiManager> mApiProvider,
      Provider<CarPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mApiProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectMApi(instance, mApiProvider.get());
    // Asks the provider again on every call, so whether fragments share a presenter depends on
    // that provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMApi(LoginFragment instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPresenter(LoginFragment instance, CarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
