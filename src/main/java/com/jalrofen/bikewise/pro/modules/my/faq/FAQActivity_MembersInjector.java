/*
 * Sets FAQActivity's mPresenter field from a Dagger Provider, either through injectMembers or
 * through the static injectMPresenter.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {
  private final Provider<FAQPresenter> mPresenterProvider;

  public FAQActivity_MembersInjector(Provider<FAQPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAQActivity> create(Provider<FAQPresenter> mPresenterProvider) {
    return new FAQActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FAQActivity instance) {
    // Each injection makes a fresh get() call, so the provider's scope decides whether the
    // presenter is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FAQActivity instance, FAQPresenter mPresenter) {
    // This is a direct field write, so mPresenter must stay non-private and in this package.
    instance.mPresenter = mPresenter;
  }
}
