/*
 * Sets ChartActivity's presenter field from a provider. injectMembers takes a fresh value from the
 * provider on each call, and the static injectMPresenter writes the field directly, which is why
 * the field must not be private.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartActivity_MembersInjector implements MembersInjector<ChartActivity> {
  private final Provider<ChartPresenter> mPresenterProvider;

  public ChartActivity_MembersInjector(Provider<ChartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChartActivity> create(Provider<ChartPresenter> mPresenterProvider) {
    return new ChartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChartActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChartActivity instance, ChartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
