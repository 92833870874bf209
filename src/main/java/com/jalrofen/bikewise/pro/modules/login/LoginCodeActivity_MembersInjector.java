/*
 * Gives a LoginCodeActivity its presenter by writing the activity's presenter field directly.
 * injectMembers takes a new value from the provider on every call and passes it to the static
 * injectPresenter, which other code can also call.
 */
package com.jalrofen.bikewise.pro.modules.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCodeActivity_MembersInjector implements MembersInjector<LoginCodeActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginCodeActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginCodeActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginCodeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginCodeActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
