/*
 * Sets the activity's presenter field. Each injectMembers call takes one presenter from the
 * provider and assigns it through the static injectMPresenter, which callers can also use to
 * assign a presenter directly.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> mPresenterProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AboutActivity instance, AboutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
