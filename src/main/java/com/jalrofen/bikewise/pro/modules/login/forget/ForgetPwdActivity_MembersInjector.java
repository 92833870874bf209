/*
 * Sets the activity's presenter field from a provider. injectMembers takes one presenter from the
 * provider and hands it to injectMPresenter, which writes the field directly, so
 * ForgetPwdActivity.mPresenter must stay non-private. Running it before createPresenter is what
 * keeps that method from returning null.
 */
package com.jalrofen.bikewise.pro.modules.login.forget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPwdActivity instance, ForgetPwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
