/*
 * Fills the AppApiManager fields of an existing RegisterPresenter: injectMembers takes one value
 * from each provider and writes the base-class field before the RegisterPresenter field. The
 * static injectMApi writes the field directly and is also used by RegisterPresenter_Factory.
 */
package com.jalrofen.bikewise.pro.modules.register;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public RegisterPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
                                           Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new RegisterPresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * Sets the field by direct access, so RegisterPresenter.mApi must stay non-private and in this
   * package.
   */
  public static void injectMApi(RegisterPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
