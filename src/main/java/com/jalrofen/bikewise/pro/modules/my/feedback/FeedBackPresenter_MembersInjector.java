/*
 * Fills an existing FeedBackPresenter's inherited mApi field from one provider, which is the same
 * work FeedBackPresenter_Factory.get does after construction.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    // Delegates to BasePresenter_MembersInjector because mApi is declared in BasePresenter.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
