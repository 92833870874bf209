/*
 * Fills ReviseInfoActivity's @Inject fields localFileUtils and mApi from two Dagger providers.
 * injectMembers asks each provider for a value on every call, in that order, and assigns it
 * straight to the field, so the fields must stay non-private. The static inject helpers do a
 * single assignment and can be used without an injector instance. create only wraps the
 * constructor.
 */
package com.jalrofen.bikewise.pro.modules.my.revise;

import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviseInfoActivity_MembersInjector implements MembersInjector<ReviseInfoActivity> {
  private final Provider<LocalFileUtils> localFileUtilsProvider;

  private final Provider<AppApiManager> mApiProvider;

  public ReviseInfoActivity_MembersInjector(Provider<LocalFileUtils> localFileUtilsProvider,
      Provider<AppApiManager> mApiProvider) {
    this.localFileUtilsProvider = localFileUtilsProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ReviseInfoActivity> create(
      Provider<LocalFileUtils> localFileUtilsProvider, Provider<AppApiManager> mApiProvider) {
    return new ReviseInfoActivity_MembersInjector(localFileUtilsProvider, mApiProvider);
  }

  @Override
  public void injectMembers(ReviseInfoActivity instance) {
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectLocalFileUtils(ReviseInfoActivity instance,
      LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }

  public static void injectMApi(ReviseInfoActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
