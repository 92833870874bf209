/*
 * Builds HaveTrailPresenter instances for Dagger. get() calls the no-argument constructor and then
 * sets the inherited AppApiManager field through BasePresenter_MembersInjector, asking the
 * provider once per call.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveTrailPresenter_Factory implements Factory<HaveTrailPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveTrailPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HaveTrailPresenter get() {
    HaveTrailPresenter instance = newInstance();
    // The API field is set after construction, so the presenter's constructor cannot use it.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static HaveTrailPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new HaveTrailPresenter_Factory(mApiProvider);
  }

  /**
   * Returns a presenter with no API injected; only get() performs injection.
   */
  public static HaveTrailPresenter newInstance() {
    return new HaveTrailPresenter();
  }
}
