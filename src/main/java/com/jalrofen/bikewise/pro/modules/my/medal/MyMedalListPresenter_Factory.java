/*
 * Builds MyMedalListPresenter for Dagger: get() makes a new presenter through its empty
 * constructor and then sets the mApi field it inherits from BasePresenter. Each get() call yields
 * a separate instance with an AppApiManager taken from the provider.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMedalListPresenter_Factory implements Factory<MyMedalListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyMedalListPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MyMedalListPresenter get() {
    MyMedalListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MyMedalListPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MyMedalListPresenter_Factory(mApiProvider);
  }

  public static MyMedalListPresenter newInstance() {
    return new MyMedalListPresenter();
  }
}
