/*
 * Builds FeedBackDetailsPresenter for Dagger. The no-argument constructor creates it, then the api
 * field inherited from BasePresenter is filled from the provider.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackDetailsPresenter_Factory implements Factory<FeedBackDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackDetailsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeedBackDetailsPresenter get() {
    FeedBackDetailsPresenter instance = newInstance();
    // mApi is set only after construction, so the constructor cannot use it.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FeedBackDetailsPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackDetailsPresenter_Factory(mApiProvider);
  }

  /**
   * Bare construction without the api field; callers must inject it.
   */
  public static FeedBackDetailsPresenter newInstance() {
    return new FeedBackDetailsPresenter();
  }
}
