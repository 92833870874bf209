/*
 * Gives HaveFeedBackActivity its AppApiManager for Dagger: injectMembers takes one instance from
 * the provider and writes it straight into the mApi field.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.have;

import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveFeedBackActivity_MembersInjector
    implements MembersInjector<HaveFeedBackActivity> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveFeedBackActivity_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HaveFeedBackActivity> create(
      Provider<AppApiManager> mApiProvider) {
    return new HaveFeedBackActivity_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers( HaveFeedBackActivity instance) {
    // Calls get() on each injection, so whether activities share one AppApiManager depends on how
    // the provider is bound.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi( HaveFeedBackActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
