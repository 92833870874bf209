/*
 * Builds HelpPresenter instances. get constructs one through newInstance and then sets its API
 * manager from the provider.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public HelpPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HelpPresenter get() {
    // The API manager is set after construction because the field belongs to the base presenter
    // and is not a constructor argument.
    HelpPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static HelpPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new HelpPresenter_Factory(mApiProvider);
  }

  public static HelpPresenter newInstance() {
    return new HelpPresenter();
  }
}
