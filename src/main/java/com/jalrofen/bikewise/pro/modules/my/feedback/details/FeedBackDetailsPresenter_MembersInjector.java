/*
 * Fills mApi on an existing FeedBackDetailsPresenter from a provider, delegating the assignment to
 * BasePresenter's injector; no other field is injected.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackDetailsPresenter_MembersInjector implements MembersInjector<FeedBackDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackDetailsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedBackDetailsPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new FeedBackDetailsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedBackDetailsPresenter instance) {
    // Fetches from the provider on each call; whether that gives a new instance depends on the
    // provider.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
