/*
 * Builds QrCodePresenter instances. get calls the no-argument constructor, then sets the inherited
 * mApi from the provider before returning the presenter. create wraps a provider. newInstance
 * alone returns a presenter whose mApi is not set.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public QrCodePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public QrCodePresenter get() {
    QrCodePresenter instance = newInstance();
    // bike_verify_qrcode dereferences mApi, so it must be set before any request is made.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static QrCodePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new QrCodePresenter_Factory(mApiProvider);
  }

  public static QrCodePresenter newInstance() {
    return new QrCodePresenter();
  }
}
