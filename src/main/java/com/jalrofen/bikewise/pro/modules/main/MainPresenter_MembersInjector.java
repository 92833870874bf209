/*
 * Sets the mApi field on an already constructed MainPresenter from the provider, through the same
 * BasePresenter field injector the factory uses; the provider is queried on each injectMembers
 * call.
 */
package com.jalrofen.bikewise.pro.modules.main;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MainPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new MainPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
