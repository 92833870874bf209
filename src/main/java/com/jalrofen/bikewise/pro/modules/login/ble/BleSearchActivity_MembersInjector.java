/*
 * Fills the presenter field of BleSearchActivity from a Provider. injectMembers asks the provider
 * for a presenter on each call and writes it straight into the field, which therefore cannot be
 * private. createPresenter returns whatever this field holds.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSearchActivity_MembersInjector implements MembersInjector<BleSearchActivity> {
  private final Provider<BleSearchPresenter> mPresenterProvider;

  public BleSearchActivity_MembersInjector(
      Provider<BleSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BleSearchActivity> create(
      Provider<BleSearchPresenter> mPresenterProvider) {
    return new BleSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BleSearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BleSearchActivity instance,
      BleSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
