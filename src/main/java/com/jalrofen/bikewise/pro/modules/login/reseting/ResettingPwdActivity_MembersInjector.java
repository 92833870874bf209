/*
 * Copies a presenter from its provider into ResettingPwdActivity.mPresenter, which therefore
 * cannot be private. create wraps the provider. injectMembers draws one presenter per call and
 * passes it to the static setter, which can also be called directly with any presenter.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResettingPwdActivity_MembersInjector implements MembersInjector<ResettingPwdActivity> {
  private final Provider<ResettingPwdPresenter> mPresenterProvider;

  public ResettingPwdActivity_MembersInjector(Provider<ResettingPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResettingPwdActivity> create(
      Provider<ResettingPwdPresenter> mPresenterProvider) {
    return new ResettingPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResettingPwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResettingPwdActivity instance,
      ResettingPwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
