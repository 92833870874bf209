/*
 * Sets the AppApiManager field on a HaveTrailPresenter that already exists, delegating to
 * BasePresenter_MembersInjector and asking the provider once per injection.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveTrailPresenter_MembersInjector implements MembersInjector<HaveTrailPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveTrailPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HaveTrailPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new HaveTrailPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HaveTrailPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
