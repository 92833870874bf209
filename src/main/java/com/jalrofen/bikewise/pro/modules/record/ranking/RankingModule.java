package com.jalrofen.bikewise.pro.modules.record.ranking;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * Binds RankingPresenter as BasePresenter<RankingView> in activity scope, so one activity's scope
 * shares one presenter.
 */
@Module
public abstract class RankingModule {
  @ActivityScoped
  @Binds
  abstract BasePresenter<RankingView> presenter(RankingPresenter presenter);
}
