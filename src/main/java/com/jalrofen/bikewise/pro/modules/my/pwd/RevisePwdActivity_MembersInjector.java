/*
 * Supplies RevisePwdActivity with its presenter: injectMembers takes an instance from the provider
 * and writes it straight into the package-private mPresenter field.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisePwdActivity_MembersInjector implements MembersInjector<RevisePwdActivity> {
  private final Provider<RevisePwdPresenter> mPresenterProvider;

  public RevisePwdActivity_MembersInjector(Provider<RevisePwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RevisePwdActivity> create(
      Provider<RevisePwdPresenter> mPresenterProvider) {
    return new RevisePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RevisePwdActivity instance) {
    // Calls get() on the provider each time, so whether the instance is shared depends on the
    // provider passed in.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RevisePwdActivity instance, RevisePwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
