/*
 * Copies a presenter from its provider into QrCodeActivity.mPresenter. create wraps the provider.
 * Each injectMembers call draws one presenter from the provider and hands it to the static setter,
 * which also works on its own with any instance.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<QrCodePresenter> mPresenterProvider;

  public QrCodeActivity_MembersInjector(Provider<QrCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(Provider<QrCodePresenter> mPresenterProvider) {
    return new QrCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QrCodeActivity instance, QrCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
