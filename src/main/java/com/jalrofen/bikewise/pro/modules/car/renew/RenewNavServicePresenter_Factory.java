/*
 * Dagger factory that creates RenewNavServicePresenter with its no-argument constructor and then
 * injects mApi into it. This gives a ready presenter for each get call.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenewNavServicePresenter_Factory implements Factory<RenewNavServicePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RenewNavServicePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RenewNavServicePresenter get() {
    // Field injection follows construction because the constructor takes no dependencies.
    RenewNavServicePresenter instance = newInstance();
    // Each call reads the provider again, so every instance gets its own lookup.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RenewNavServicePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RenewNavServicePresenter_Factory(mApiProvider);
  }

  /**
   * Plain construction with no fields set; callers must inject mApi themselves.
   */
  public static RenewNavServicePresenter newInstance() {
    return new RenewNavServicePresenter();
  }
}
