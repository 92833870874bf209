/*
 * Dagger members injector that sets RenewNavServiceActivity.mPresenter to a presenter taken from
 * the supplied provider.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewNavServiceActivity_MembersInjector
    implements MembersInjector<RenewNavServiceActivity> {
  private final Provider<RenewNavServicePresenter> mPresenterProvider;

  public RenewNavServiceActivity_MembersInjector(
      Provider<RenewNavServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RenewNavServiceActivity> create(
      Provider<RenewNavServicePresenter> mPresenterProvider) {
    return new RenewNavServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RenewNavServiceActivity instance) {
    // Takes a fresh value from the provider on every injection; the provider's scope decides
    // whether that is a new instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static entry point that also lets a component assign the field directly without going through
   * a provider.
   */
  public static void injectMPresenter(RenewNavServiceActivity instance,
      RenewNavServicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
