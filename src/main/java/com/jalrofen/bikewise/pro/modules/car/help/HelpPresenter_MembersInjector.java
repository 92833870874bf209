/*
 * Sets the API manager on an already constructed HelpPresenter, through the base presenter's
 * injector.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HelpPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HelpPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new HelpPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HelpPresenter instance) {
    // The provider is queried on every call; whether that yields a shared instance depends on its
    // binding.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
