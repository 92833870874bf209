/*
 * Builds a presenter with its no-argument constructor, then sets the inherited mApi field from the
 * provider. Each get returns a new instance. newInstance on its own leaves mApi unset, so
 * bike_record would fail on it.
 */
package com.jalrofen.bikewise.pro.modules.record;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewRecordPresenter_Factory implements Factory<NewRecordPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public NewRecordPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public NewRecordPresenter get() {
    NewRecordPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static NewRecordPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new NewRecordPresenter_Factory(mApiProvider);
  }

  public static NewRecordPresenter newInstance() {
    return new NewRecordPresenter();
  }
}
