/*
 * Builds PromptPresenter instances for Dagger. get calls newInstance and then sets the inherited
 * mApi field through BasePresenter_MembersInjector. Each call to get produces a separate
 * presenter.
 */
package com.jalrofen.bikewise.pro.modules.car.prompt;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptPresenter_Factory implements Factory<PromptPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PromptPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PromptPresenter get() {
    // PromptPresenter's constructor takes no arguments, so its dependency is set on the field
    // after construction.
    PromptPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static PromptPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PromptPresenter_Factory(mApiProvider);
  }

  public static PromptPresenter newInstance() {
    return new PromptPresenter();
  }
}
