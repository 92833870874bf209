/*
 * Builds NicknamePresenter instances. get calls the no-argument constructor and then sets the api
 * manager twice, each from its own provider: first through the base presenter's injector, then
 * through this class's injector for its own mApi field.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
  private final Provider<AppApiManager> baseApiProvider;

  private final Provider<AppApiManager> apiProvider;

  public NicknamePresenter_Factory(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    this.baseApiProvider = baseApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NicknamePresenter get() {
    // Construction comes before injection, so mApi is still null while the constructor runs.
    NicknamePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, baseApiProvider.get());
    NicknamePresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    return instance;
  }

  /**
   * create only keeps the providers; nothing is built until get is called.
   */
  public static NicknamePresenter_Factory create(
      Provider<AppApiManager> baseApiProvider, Provider<AppApiManager> apiProvider) {
    return new NicknamePresenter_Factory(baseApiProvider, apiProvider);
  }

  public static NicknamePresenter newInstance() {
    return new NicknamePresenter();
  }
}
