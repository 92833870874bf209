/*
 * Injects an AppApiManager into the mApi field that RecordSharePresenter inherits from
 * BasePresenter. injectMembers takes a value from the provider on each call and hands the
 * assignment to BasePresenter_MembersInjector.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordSharePresenter_MembersInjector implements MembersInjector<RecordSharePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordSharePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RecordSharePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new RecordSharePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RecordSharePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
