/*
 * Fills the API members of an existing MyPresenter. The base presenter's injector runs first, then
 * MyPresenter's own mApi is set from the second provider. Each injectMembers call asks both
 * providers again.
 */
package com.jalrofen.bikewise.pro.modules.my;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPresenter_MembersInjector implements MembersInjector<MyPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public MyPresenter_MembersInjector(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MyPresenter> create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new MyPresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(MyPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * Static, so MyPresenter_Factory can reuse it without an injector instance.
   */
  public static void injectMApi(MyPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
