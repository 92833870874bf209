/*
 * Implements Dagger's MembersInjector by filling PromptActivity's presenter field from a Provider
 * on each injectMembers call. The static injectMPresenter assigns a presenter the caller already
 * holds.
 */
package com.jalrofen.bikewise.pro.modules.car.prompt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptActivity_MembersInjector implements MembersInjector<PromptActivity> {
  private final Provider<PromptPresenter> mPresenterProvider;

  public PromptActivity_MembersInjector(Provider<PromptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromptActivity> create(
      Provider<PromptPresenter> mPresenterProvider) {
    return new PromptActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromptActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PromptActivity instance, PromptPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
