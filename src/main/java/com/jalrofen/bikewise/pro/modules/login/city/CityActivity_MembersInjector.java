/*
 * Sets CityActivity's package-visible localFileUtils field. injectMembers takes a value from the
 * provider on each call and passes it to the static injectLocalFileUtils, which can also be called
 * directly. CityActivity needs the field set before it loads its city list.
 */
package com.jalrofen.bikewise.pro.modules.login.city;

import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivity_MembersInjector implements MembersInjector<CityActivity> {
  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CityActivity_MembersInjector(Provider<LocalFileUtils> localFileUtilsProvider) {
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<CityActivity> create(Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CityActivity_MembersInjector(localFileUtilsProvider);
  }

  @Override
  public void injectMembers(CityActivity instance) {
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectLocalFileUtils(CityActivity instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
