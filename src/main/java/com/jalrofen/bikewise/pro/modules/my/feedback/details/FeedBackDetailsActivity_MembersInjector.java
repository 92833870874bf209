/*
 * Fills the activity's presenter field from a Dagger provider. create wraps the provider, and each
 * injectMembers call fetches one presenter from it and assigns it directly.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackDetailsActivity_MembersInjector implements MembersInjector<FeedBackDetailsActivity> {
  private final Provider<FeedBackDetailsPresenter> mPresenterProvider;

  public FeedBackDetailsActivity_MembersInjector(
      Provider<FeedBackDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackDetailsActivity> create(
      Provider<FeedBackDetailsPresenter> mPresenterProvider) {
    return new FeedBackDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FeedBackDetailsActivity instance,
      FeedBackDetailsPresenter mPresenter) {
    // Direct field assignment, which is why mPresenter in the activity cannot be private.
    instance.mPresenter = mPresenter;
  }
}
