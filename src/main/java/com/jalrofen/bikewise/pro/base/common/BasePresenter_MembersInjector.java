package com.jalrofen.bikewise.pro.base.common;

import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mApi field declared in BasePresenter. The subclasses' injectors and factories call
 * the static setter before they set their own fields.
 */
public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<AppApiManager> mApiProvider;

  public BasePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<AppApiManager> mApiProvider) {
    return new BasePresenter_MembersInjector<V>(mApiProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static <V extends BaseView> void injectMApi(BasePresenter<V> instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
