/*
 * Sets MyFragment's presenter field. injectMembers asks the provider for a presenter on each call
 * and assigns it through the static injectPresenter, which can also take a ready-made presenter
 * directly.
 */
package com.jalrofen.bikewise.pro.modules.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyFragment instance, MyPresenter presenter) {
    instance.presenter = presenter;
  }
}
