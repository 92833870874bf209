/*
 * Fills the activity's injected presenter field. injectMembers asks the provider for a
 * NicknamePresenter and writes it into mPresenter, which createPresenter then returns.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknameActivity_MembersInjector implements MembersInjector<NicknameActivity> {
  private final Provider<NicknamePresenter> mPresenterProvider;

  public NicknameActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NicknameActivity> create(
      Provider<NicknamePresenter> mPresenterProvider) {
    return new NicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NicknameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being public and static, this sets the field from a presenter in hand without going through a
   * provider.
   */
  public static void injectMPresenter(
      NicknameActivity instance, NicknamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
