/*
 * Fills the mApi fields of a LoginPresenter that already exists, in the same order the factory
 * uses: the BasePresenter injector first, then injectMApi with the second provider. Every
 * injectMembers call draws new values from both providers.
 */
package com.jalrofen.bikewise.pro.modules.login;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AppApiManager> apiManagerProvider;

  private final Provider<AppApiManager> secondApiManagerProvider;

  public LoginPresenter_MembersInjector(Provider<AppApiManager> apiManagerProvider,
      Provider<AppApiManager> secondApiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.secondApiManagerProvider = secondApiManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<AppApiManager> apiManagerProvider,
      Provider<AppApiManager> secondApiManagerProvider) {
    return new LoginPresenter_MembersInjector(apiManagerProvider, secondApiManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
    injectMApi(instance, secondApiManagerProvider.get());
  }

  /**
   * LoginPresenter_Factory also uses this method, so both ways of building a presenter set this
   * field the same way.
   */
  public static void injectMApi(LoginPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
