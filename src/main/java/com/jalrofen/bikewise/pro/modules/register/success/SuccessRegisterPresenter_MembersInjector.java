/*
 * Fills the AppApiManager fields of an existing SuccessRegisterPresenter: injectMembers takes one
 * value from each provider and writes the base-class field before the subclass field. The static
 * injectMApi writes the field directly and is also used by SuccessRegisterPresenter_Factory.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessRegisterPresenter_MembersInjector implements MembersInjector<SuccessRegisterPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public SuccessRegisterPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SuccessRegisterPresenter> create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new SuccessRegisterPresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(SuccessRegisterPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * Sets the field by direct access, so SuccessRegisterPresenter.mApi must stay non-private and in
   * this package.
   */
  public static void injectMApi(SuccessRegisterPresenter instance,
      AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
