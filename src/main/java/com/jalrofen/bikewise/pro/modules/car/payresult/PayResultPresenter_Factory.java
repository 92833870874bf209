/*
 * Builds PayResultPresenter instances for Dagger. get creates one with the no-argument constructor
 * and then sets its inherited mApi field from the provider. Each call to get produces a separate
 * instance.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PayResultPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PayResultPresenter get() {
    PayResultPresenter instance = newInstance();
    // mApi is declared in BasePresenter, so it is set through the base class's injector helper
    // rather than a constructor argument.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PayResultPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PayResultPresenter_Factory(mApiProvider);
  }

  public static PayResultPresenter newInstance() {
    return new PayResultPresenter();
  }
}
