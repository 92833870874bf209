/*
 * Injects RecordListActivity by taking a RecordListPresenter from its provider and writing it into
 * the activity's package-visible mPresenter field.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordListActivity_MembersInjector implements MembersInjector<RecordListActivity> {
  private final Provider<RecordListPresenter> mPresenterProvider;

  public RecordListActivity_MembersInjector(Provider<RecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordListActivity> create(
      Provider<RecordListPresenter> mPresenterProvider) {
    return new RecordListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordListActivity instance) {
    // Each call asks the provider for a presenter, so the activity keeps whatever instance the
    // provider returns for that call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecordListActivity instance,
      RecordListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
