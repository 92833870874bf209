/*
 * Fills a GoGaodeActivity's injected fields from two providers. injectMembers first sets the
 * listener manager declared in GoAllActivity, through that class's injector, and then this
 * activity's own presenter field. injectMPresenter is static, so the presenter can also be set on
 * its own.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base-class listener manager and this activity's own presenter field.
 */
public final class GoGaodeActivity_MembersInjector implements MembersInjector<GoGaodeActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<GoGaodePresenter> mPresenterProvider;

  public GoGaodeActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGaodePresenter> mPresenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoGaodeActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGaodePresenter> mPresenterProvider) {
    return new GoGaodeActivity_MembersInjector(mapListenerManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GoGaodeActivity instance) {
    GoAllActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    // The presenter written here is the one createPresenter returns, so injection must finish
    // before the parent first asks for it.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoGaodeActivity instance, GoGaodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
