/*
 * Dagger member injector that sets the activity's presenter field from a provider.
 */
package com.jalrofen.bikewise.pro.modules.car.set;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSetActivity_MembersInjector implements MembersInjector<BleSetActivity> {
  private final Provider<BleSetPresenter> mPresenterProvider;

  public BleSetActivity_MembersInjector(Provider<BleSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BleSetActivity> create(
      Provider<BleSetPresenter> mPresenterProvider) {
    return new BleSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BleSetActivity instance) {
    // Takes a value from the provider on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BleSetActivity instance, BleSetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
