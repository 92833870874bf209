/*
 * Implements Dagger's MembersInjector for an existing PromptPresenter. It only sets the inherited
 * mApi field, using a value taken from the provider on each injectMembers call, because the
 * presenter declares no injected fields of its own.
 */
package com.jalrofen.bikewise.pro.modules.car.prompt;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptPresenter_MembersInjector implements MembersInjector<PromptPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PromptPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PromptPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new PromptPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PromptPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
