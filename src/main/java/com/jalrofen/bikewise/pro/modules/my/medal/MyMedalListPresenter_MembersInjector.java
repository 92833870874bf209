/*
 * Fills the mApi field that MyMedalListPresenter inherits from BasePresenter, taking one
 * AppApiManager from the provider per injectMembers call and delegating the write to
 * BasePresenter_MembersInjector.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMedalListPresenter_MembersInjector
    implements MembersInjector<MyMedalListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyMedalListPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyMedalListPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new MyMedalListPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers( MyMedalListPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
