/*
 * Fills the mApi field of an existing OpenNavServiceingPresenter from the AppApiManager provider.
 * The write is delegated to BasePresenter_MembersInjector, the same one
 * OpenNavServiceingPresenter_Factory.get performs after construction.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenNavServiceingPresenter_MembersInjector implements MembersInjector<OpenNavServiceingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public OpenNavServiceingPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<OpenNavServiceingPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new OpenNavServiceingPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(OpenNavServiceingPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
