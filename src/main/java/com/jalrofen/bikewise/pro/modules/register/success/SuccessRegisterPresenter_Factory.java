/*
 * Dagger Factory for SuccessRegisterPresenter: get() builds a new presenter with its no-argument
 * constructor, then fills mApi twice, first through BasePresenter_MembersInjector from one
 * provider and then through SuccessRegisterPresenter_MembersInjector from the other.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessRegisterPresenter_Factory implements Factory<SuccessRegisterPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public SuccessRegisterPresenter_Factory(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SuccessRegisterPresenter get() {
    // Each call gives a new instance; the activity-scoped binding in SuccessRegisterModule
    // controls how often this runs per scope.
    SuccessRegisterPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    SuccessRegisterPresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is fetched from them until get() runs.
   */
  public static SuccessRegisterPresenter_Factory create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new SuccessRegisterPresenter_Factory(baseApiProvider, apiProvider);
  }

  public static SuccessRegisterPresenter newInstance() {
    return new SuccessRegisterPresenter();
  }
}
