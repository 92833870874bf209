/*
 * Builds RecordSharePresenter for Dagger. get creates an instance through the no-argument
 * constructor, then sets its inherited mApi field from the AppApiManager provider through
 * BasePresenter_MembersInjector. Each call to get therefore yields a new presenter with its API
 * manager already in place.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordSharePresenter_Factory implements Factory<RecordSharePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordSharePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RecordSharePresenter get() {
    RecordSharePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RecordSharePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RecordSharePresenter_Factory(mApiProvider);
  }

  public static RecordSharePresenter newInstance() {
    return new RecordSharePresenter();
  }
}
