/*
 * Fills the presenter field of WatchChooseActivity from a Provider. injectMembers asks the
 * provider for a presenter on every call and passes it to injectMPresenter, which writes the field
 * directly. That field must therefore stay non-private and in this package.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchChooseActivity_MembersInjector implements MembersInjector<WatchChooseActivity> {
  private final Provider<WatchChoosePresenter> mPresenterProvider;

  public WatchChooseActivity_MembersInjector(
      Provider<WatchChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WatchChooseActivity> create(
      Provider<WatchChoosePresenter> mPresenterProvider) {
    return new WatchChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WatchChooseActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WatchChooseActivity instance,
      WatchChoosePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
