package com.jalrofen.bikewise.pro.modules.record.ranking;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RankingActivity's presenter field: injectMembers takes a RankingPresenter from the
 * supplied Provider and assigns it through injectMPresenter, which writes the package-visible
 * mPresenter field directly. Each injectMembers call asks the Provider again, so the provider's
 * scoping decides whether a presenter is shared.
 */
public final class RankingActivity_MembersInjector implements MembersInjector<RankingActivity> {
  private final Provider<RankingPresenter> mPresenterProvider;

  public RankingActivity_MembersInjector(Provider<RankingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankingActivity> create(
      Provider<RankingPresenter> mPresenterProvider) {
    return new RankingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RankingActivity instance, RankingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
