/*
 * Sets the inherited mApi field on an existing QrCodePresenter by delegating to
 * BasePresenter_MembersInjector. Each injectMembers call fetches a fresh value from the provider,
 * and create just wraps that provider.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodePresenter_MembersInjector implements MembersInjector<QrCodePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public QrCodePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<QrCodePresenter> create(Provider<AppApiManager> mApiProvider) {
    return new QrCodePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(QrCodePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
