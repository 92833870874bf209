/*
 * Fills CarFragment's presenter field from a Dagger Provider: injectMembers asks the provider for
 * a CarPresenter and assigns it directly. It must run before createPresenter or any listener reads
 * presenter, or they see null.
 */
package com.jalrofen.bikewise.pro.modules.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarFragment_MembersInjector implements MembersInjector<CarFragment> {
  private final Provider<CarPresenter> presenterProvider;

  public CarFragment_MembersInjector(Provider<CarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarFragment> create(Provider<CarPresenter> presenterProvider) {
    return new CarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CarFragment instance, CarPresenter presenter) {
    instance.presenter = presenter;
  }
}
