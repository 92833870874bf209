/*
 * Sets the inherited mApi field on an existing AboutPresenter. Each injectMembers call takes a
 * value from the provider and hands the assignment to the base presenter's injector.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AboutPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new AboutPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
