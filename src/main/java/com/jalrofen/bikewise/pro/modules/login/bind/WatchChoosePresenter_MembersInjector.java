/*
 * Sets mApi on an existing WatchChoosePresenter by delegating to BasePresenter_MembersInjector.
 * Each injectMembers call takes a value from the provider again, so injecting twice may replace
 * the field with a different AppApiManager.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchChoosePresenter_MembersInjector implements MembersInjector<WatchChoosePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public WatchChoosePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WatchChoosePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new WatchChoosePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WatchChoosePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
