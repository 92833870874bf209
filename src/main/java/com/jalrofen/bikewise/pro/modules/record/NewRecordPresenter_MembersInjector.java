/*
 * Sets the inherited mApi field on a presenter that already exists, asking the provider on each
 * call. This is the same field step that the factory's get performs after construction.
 */
package com.jalrofen.bikewise.pro.modules.record;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRecordPresenter_MembersInjector implements MembersInjector<NewRecordPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public NewRecordPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<NewRecordPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new NewRecordPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(NewRecordPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
