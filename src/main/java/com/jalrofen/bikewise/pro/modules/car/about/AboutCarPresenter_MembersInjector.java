/*
 * Supplies an AboutCarPresenter's network API manager after the presenter has been constructed.
 * create and the constructor only store the provider. injectMembers takes a value from it and
 * passes it to the base presenter's injector, which sets the field declared there.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCarPresenter_MembersInjector
    implements MembersInjector<AboutCarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutCarPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AboutCarPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new AboutCarPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AboutCarPresenter instance) {
    // The provider is asked again on every call, so repeated injection gets whatever that
    // provider's binding returns.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
