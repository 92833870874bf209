/*
 * Dagger members injector that sets the inherited mApi field on an existing
 * RenewNavServicePresenter.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewNavServicePresenter_MembersInjector implements MembersInjector<RenewNavServicePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RenewNavServicePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RenewNavServicePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new RenewNavServicePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RenewNavServicePresenter instance) {
    // Delegates to the base presenter's injector, because mApi is declared on BasePresenter.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
