/*
 * Implements Dagger's MembersInjector by filling PayResultActivity's presenter field from a
 * Provider. injectMembers asks the provider for a value on each call. The static injectMPresenter
 * sets the field directly when the caller already has a presenter.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<PayResultPresenter> mPresenterProvider;

  public PayResultActivity_MembersInjector(Provider<PayResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayResultActivity> create(
      Provider<PayResultPresenter> mPresenterProvider) {
    return new PayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PayResultActivity instance, PayResultPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
