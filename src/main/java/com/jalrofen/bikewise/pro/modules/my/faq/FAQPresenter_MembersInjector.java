/*
 * Fills the mApi fields of an existing FAQPresenter from two providers.
 * BasePresenter_MembersInjector sets the base class's field, and injectMApi sets the field
 * FAQPresenter declares, which is the same work FAQPresenter_Factory.get does after construction.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQPresenter_MembersInjector implements MembersInjector<FAQPresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public FAQPresenter_MembersInjector(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<FAQPresenter> create(Provider<AppApiManager> baseApiProvider,
      Provider<AppApiManager> apiProvider) {
    return new FAQPresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(FAQPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * Writes only FAQPresenter's own mApi, since the base class field is set through
   * BasePresenter_MembersInjector.
   */
  public static void injectMApi(FAQPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
