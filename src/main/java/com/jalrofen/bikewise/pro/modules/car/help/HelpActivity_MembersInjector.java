/*
 * Fills HelpActivity's injected presenter field. injectMembers takes a HelpPresenter from the
 * provider stored at construction and assigns it through the static injectMPresenter.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> mPresenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> mPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This writes the field directly, so mPresenter in HelpActivity must stay non-private and in
   * this package.
   */
  public static void injectMPresenter(HelpActivity instance, HelpPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
