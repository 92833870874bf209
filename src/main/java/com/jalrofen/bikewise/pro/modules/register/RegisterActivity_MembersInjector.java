/*
 * Dagger member injector for RegisterActivity. injectMembers takes one value from each of its two
 * providers and writes it straight into the activity's presenter and file-utility fields. The
 * static inject methods each do a single assignment, so they can also be called on their own with
 * a value that is already built.
 */
package com.jalrofen.bikewise.pro.modules.register;

import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider, localFileUtilsProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // how that provider is scoped, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectMPresenter(RegisterActivity instance, RegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectLocalFileUtils(RegisterActivity instance,
      LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
