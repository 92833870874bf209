/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and hands it to injectMPresenter. That method writes the mPresenter field
 * directly, which works only because the field is not private.
 */
package com.jalrofen.bikewise.pro.modules.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRecordFragment_MembersInjector implements MembersInjector<NewRecordFragment> {
  private final Provider<NewRecordPresenter> mPresenterProvider;

  public NewRecordFragment_MembersInjector(Provider<NewRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewRecordFragment> create(
      Provider<NewRecordPresenter> mPresenterProvider) {
    return new NewRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewRecordFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewRecordFragment instance, NewRecordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
