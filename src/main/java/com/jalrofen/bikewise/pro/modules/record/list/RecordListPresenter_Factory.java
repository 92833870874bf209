/*
 * Builds a RecordListPresenter with its no-arg constructor, then injects its AppApiManager from
 * the provider. The get() path does both steps, while newInstance alone leaves mApi unset.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordListPresenter_Factory implements Factory<RecordListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordListPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RecordListPresenter get() {
    RecordListPresenter instance = newInstance();
    // Injection happens after construction, so mApi is not available inside the constructor.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RecordListPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RecordListPresenter_Factory(mApiProvider);
  }

  public static RecordListPresenter newInstance() {
    return new RecordListPresenter();
  }
}
