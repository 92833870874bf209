/*
 * Dagger MembersInjector for GoGoogleActivity. injectMembers first sets the base activity's
 * mapListenerManager through GoAllActivity_MembersInjector, then sets the activity's own
 * mPresenter. Because injectMPresenter assigns the field directly from this class, mPresenter must
 * stay non-private.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoGoogleActivity_MembersInjector implements MembersInjector<GoGoogleActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<GoGooglePresenter> mPresenterProvider;

  public GoGoogleActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGooglePresenter> mPresenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoGoogleActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGooglePresenter> mPresenterProvider) {
    return new GoGoogleActivity_MembersInjector(mapListenerManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GoGoogleActivity instance) {
    GoAllActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    // A new provider value is requested on every injectMembers call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoGoogleActivity instance, GoGooglePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
