/*
 * Gives MyMedalListActivity its presenter for Dagger: injectMembers takes one MyMedalListPresenter
 * from the provider and stores it in mPresenter. It has to run before processLogic calls request,
 * which uses mPresenter.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMedalListActivity_MembersInjector
    implements MembersInjector<MyMedalListActivity> {
  private final Provider<MyMedalListPresenter> mPresenterProvider;

  public MyMedalListActivity_MembersInjector(Provider<MyMedalListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMedalListActivity> create(
      Provider<MyMedalListPresenter> mPresenterProvider) {
    return new MyMedalListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers( MyMedalListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter( MyMedalListActivity instance,
      MyMedalListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
