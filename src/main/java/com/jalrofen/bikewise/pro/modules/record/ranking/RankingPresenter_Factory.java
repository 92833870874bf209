package com.jalrofen.bikewise.pro.modules.record.ranking;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RankingPresenter on each get(): constructs it with the no-argument constructor,
 * then sets the inherited mApi field from the provider.
 */
public final class RankingPresenter_Factory implements Factory<RankingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RankingPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RankingPresenter get() {
    RankingPresenter instance = newInstance();
    // mApi is set after construction, so the presenter's constructor cannot use the API manager.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RankingPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RankingPresenter_Factory(mApiProvider);
  }

  public static RankingPresenter newInstance() {
    return new RankingPresenter();
  }
}
