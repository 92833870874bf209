/*
 * Builds LoginPresenter instances for Dagger. get creates one with the no-argument constructor,
 * then sets mApi twice: first through the BasePresenter injector, then through LoginPresenter's
 * own injector. Each step draws from its own provider.
 */
package com.jalrofen.bikewise.pro.modules.login;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AppApiManager> apiManagerProvider;

  private final Provider<AppApiManager> secondApiManagerProvider;

  public LoginPresenter_Factory(Provider<AppApiManager> apiManagerProvider,
      Provider<AppApiManager> secondApiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.secondApiManagerProvider = secondApiManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
    // Runs last. The value from secondApiManagerProvider goes into LoginPresenter's own mApi
    // field, which its requests use, so the two providers can hand out different objects.
    LoginPresenter_MembersInjector.injectMApi(instance, secondApiManagerProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<AppApiManager> apiManagerProvider,
      Provider<AppApiManager> secondApiManagerProvider) {
    return new LoginPresenter_Factory(apiManagerProvider, secondApiManagerProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
