/*
 * Sets the mApi field inherited from BasePresenter on an existing SystemNewsPresenter. It takes
 * the AppApiManager from the provider on each injectMembers call, the same field step that
 * SystemNewsPresenter_Factory.get performs after construction.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNewsPresenter_MembersInjector implements MembersInjector<SystemNewsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SystemNewsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SystemNewsPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new SystemNewsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SystemNewsPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
