/*
 * Builds a MyPresenter and fills its API members from two providers. The base presenter's injector
 * runs first, then MyPresenter's own injector.
 */
package com.jalrofen.bikewise.pro.modules.my;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public MyPresenter_Factory(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyPresenter get() {
    MyPresenter instance = newInstance();
    // MyPresenter's requests read the mApi set on the next line, so that assignment must not be
    // dropped.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    MyPresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  public static MyPresenter_Factory create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new MyPresenter_Factory(baseApiProvider, apiProvider);
  }

  /**
   * Returns a bare presenter with no members set; only get() fills them.
   */
  public static MyPresenter newInstance() {
    return new MyPresenter();
  }
}
