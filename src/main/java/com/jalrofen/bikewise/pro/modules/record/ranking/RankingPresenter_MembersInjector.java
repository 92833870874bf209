package com.jalrofen.bikewise.pro.modules.record.ranking;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects into an existing RankingPresenter: RankingPresenter declares no injectable fields of its
 * own, so only the inherited mApi is set, taken fresh from the provider on each call.
 */
public final class RankingPresenter_MembersInjector implements MembersInjector<RankingPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RankingPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RankingPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RankingPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RankingPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
