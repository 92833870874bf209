/*
 * Dagger Factory for RegisterPresenter: get() builds a new presenter with its no-argument
 * constructor, then fills mApi twice, first through BasePresenter_MembersInjector from one
 * provider and then through RegisterPresenter_MembersInjector from the other.
 */
package com.jalrofen.bikewise.pro.modules.register;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public RegisterPresenter_Factory(Provider<AppApiManager> baseApiProvider,
                                   Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each call gives a new instance, and the fields are injected base class first, then subclass,
    // the same order as RegisterPresenter_MembersInjector.
    RegisterPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    RegisterPresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is fetched from them until get() runs.
   */
  public static RegisterPresenter_Factory create(Provider<AppApiManager> baseApiProvider,
                                                 Provider<AppApiManager> apiProvider) {
    return new RegisterPresenter_Factory(baseApiProvider, apiProvider);
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }
}
