/*
 * Builds FAQPresenter instances for Dagger. newInstance calls the empty constructor, and get()
 * then fills both mApi fields, BasePresenter's and FAQPresenter's own, each from its own provider.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQPresenter_Factory implements Factory<FAQPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public FAQPresenter_Factory(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FAQPresenter get() {
    FAQPresenter instance = newInstance();
    // The base class field is set first and the subclass field second, each from a separate
    // provider call.
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    FAQPresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  public static FAQPresenter_Factory create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    return new FAQPresenter_Factory(baseApiProvider, apiProvider);
  }

  public static FAQPresenter newInstance() {
    return new FAQPresenter();
  }
}
