/*
 * Builds OpenNavServiceingPresenter instances. get creates one through the no-argument constructor
 * and then sets its mApi field from the AppApiManager provider. A presenter from newInstance alone
 * has no mApi until something injects it.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenNavServiceingPresenter_Factory implements Factory<OpenNavServiceingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public OpenNavServiceingPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public OpenNavServiceingPresenter get() {
    OpenNavServiceingPresenter instance = newInstance();
    // mApi is declared in BasePresenter, so its injector does the write. The provider is asked
    // once per presenter.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static OpenNavServiceingPresenter_Factory create(
      Provider<AppApiManager> mApiProvider) {
    return new OpenNavServiceingPresenter_Factory(mApiProvider);
  }

  public static OpenNavServiceingPresenter newInstance() {
    return new OpenNavServiceingPresenter();
  }
}
