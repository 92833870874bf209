/*
 * Implements Dagger's MembersInjector for an existing PayResultPresenter. PayResultPresenter has
 * no injected fields of its own, so injectMembers only sets the inherited mApi field through
 * BasePresenter_MembersInjector, using a value from the provider.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultPresenter_MembersInjector implements MembersInjector<PayResultPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PayResultPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PayResultPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new PayResultPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PayResultPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
