/*
 * Dagger members injector for SuccessRegisterActivity: injectMembers takes a presenter from the
 * provider and writes it into the activity's mPresenter field. The static injectMPresenter does
 * the direct assignment, so that field must stay non-private and in this package.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessRegisterActivity_MembersInjector implements MembersInjector<SuccessRegisterActivity> {
  private final Provider<SuccessRegisterPresenter> mPresenterProvider;

  public SuccessRegisterActivity_MembersInjector(
      Provider<SuccessRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuccessRegisterActivity> create(
      Provider<SuccessRegisterPresenter> mPresenterProvider) {
    return new SuccessRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuccessRegisterActivity instance) {
    // Calls the provider on each injection; the provider's binding decides whether the presenter
    // is shared or new.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SuccessRegisterActivity instance,
                                      SuccessRegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
