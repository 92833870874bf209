/*
 * Fills CitySearchActivity's package-visible localFileUtils field. injectMembers gets a value from
 * the provider each time it runs and hands it to the static injectLocalFileUtils. initView reads
 * the field at once to load the city list, so it must be set before that.
 */
package com.jalrofen.bikewise.pro.modules.login.city;

import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySearchActivity_MembersInjector implements MembersInjector<CitySearchActivity> {
  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CitySearchActivity_MembersInjector(Provider<LocalFileUtils> localFileUtilsProvider) {
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<CitySearchActivity> create(Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CitySearchActivity_MembersInjector(localFileUtilsProvider);
  }

  @Override
  public void injectMembers(CitySearchActivity instance) {
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectLocalFileUtils(CitySearchActivity instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
