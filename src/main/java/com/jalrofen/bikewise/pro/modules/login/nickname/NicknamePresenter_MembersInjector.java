/*
 * Fills the injected fields of a NicknamePresenter that already exists. injectMembers takes an
 * AppApiManager from each of its two providers. It hands the first to the base presenter's
 * injector and writes the second into this class's mApi, in the same order
 * NicknamePresenter_Factory uses.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknamePresenter_MembersInjector implements MembersInjector<NicknamePresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public NicknamePresenter_MembersInjector(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<NicknamePresenter> create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new NicknamePresenter_MembersInjector(baseApiProvider, apiProvider);
  }

  @Override
  public void injectMembers(NicknamePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    injectMApi(instance, apiProvider.get());
  }

  /**
   * It is public and static so that NicknamePresenter_Factory can call it on a freshly built
   * instance.
   */
  public static void injectMApi(NicknamePresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
