/*
 * Injects an AppApiManager from the provider into an existing RecordListPresenter through the base
 * presenter's mApi injector. It sets only that field and creates nothing.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordListPresenter_MembersInjector implements MembersInjector<RecordListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordListPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RecordListPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new RecordListPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RecordListPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
