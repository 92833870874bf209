/*
 * Builds FeedBackPresenter instances for Dagger. newInstance calls the empty constructor, and
 * get() then sets the base class's mApi from the single provider.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeedBackPresenter get() {
    FeedBackPresenter instance = newInstance();
    // FeedBackPresenter declares no mApi of its own, so only the base class field is injected.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FeedBackPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackPresenter_Factory(mApiProvider);
  }

  public static FeedBackPresenter newInstance() {
    return new FeedBackPresenter();
  }
}
