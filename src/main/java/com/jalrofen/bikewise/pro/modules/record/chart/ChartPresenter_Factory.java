/*
 * Builds a ChartPresenter through its no-argument constructor and then injects the API manager
 * into the field inherited from BasePresenter. Each get call returns a new presenter with a fresh
 * provider value, so the activity scope is kept by the component, not here.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartPresenter_Factory implements Factory<ChartPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ChartPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ChartPresenter get() {
    ChartPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ChartPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ChartPresenter_Factory(mApiProvider);
  }

  public static ChartPresenter newInstance() {
    return new ChartPresenter();
  }
}
