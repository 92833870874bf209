/*
 * Injects an AboutCarPresenter into the activity's mPresenter field. Each injectMembers call takes
 * a new value from the provider, so whether instances are shared depends on the provider behind
 * it.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCarActivity_MembersInjector implements MembersInjector<AboutCarActivity> {
  private final Provider<AboutCarPresenter> mPresenterProvider;

  public AboutCarActivity_MembersInjector(Provider<AboutCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutCarActivity> create(
      Provider<AboutCarPresenter> mPresenterProvider) {
    return new AboutCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutCarActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is a direct field assignment, so mPresenter must stay visible within the package.
   */
  public static void injectMPresenter(AboutCarActivity instance, AboutCarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
