/*
 * Injects only the API manager inherited from BasePresenter into an existing ChartPresenter, since
 * the class declares no injected fields of its own; a new provider value is fetched on each
 * injectMembers call.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartPresenter_MembersInjector implements MembersInjector<ChartPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ChartPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ChartPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new ChartPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ChartPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
