package com.jalrofen.bikewise.pro.modules.record.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a HaveTrailActivity (both map variants). createPresenter returns
 * that field, so this must run before the presenter is first needed.
 */
public final class HaveTrailActivity_MembersInjector implements MembersInjector<HaveTrailActivity> {
  private final Provider<HaveTrailPresenter> mPresenterProvider;

  public HaveTrailActivity_MembersInjector(Provider<HaveTrailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HaveTrailActivity> create(
      Provider<HaveTrailPresenter> mPresenterProvider) {
    return new HaveTrailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaveTrailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HaveTrailActivity instance, HaveTrailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
