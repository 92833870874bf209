/*
 * Puts a SystemNewsPresenter into SystemNewsActivity.mPresenter. injectMembers asks the provider
 * for an instance on each call and passes it to the static injectMPresenter, which only assigns
 * the field.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNewsActivity_MembersInjector implements MembersInjector<SystemNewsActivity> {
  private final Provider<SystemNewsPresenter> mPresenterProvider;

  public SystemNewsActivity_MembersInjector(Provider<SystemNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemNewsActivity> create(
      Provider<SystemNewsPresenter> mPresenterProvider) {
    return new SystemNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemNewsActivity instance) {
    // What the provider returns decides whether each activity gets a new or a shared presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SystemNewsActivity instance,
      SystemNewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
