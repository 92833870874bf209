/*
 * Fills the activity's mPresenter field from a Dagger provider. injectMembers asks the provider
 * for an instance on each call and assigns it through the static injectMPresenter, which can also
 * be called directly with a ready presenter.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordShareActivity_MembersInjector implements MembersInjector<RecordShareActivity> {
  private final Provider<RecordSharePresenter> mPresenterProvider;

  public RecordShareActivity_MembersInjector(Provider<RecordSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordShareActivity> create(
      Provider<RecordSharePresenter> mPresenterProvider) {
    return new RecordShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordShareActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecordShareActivity instance,
      RecordSharePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
