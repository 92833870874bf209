/*
 * Puts a presenter from the supplied Provider into the activity's mPresenter field. injectMembers
 * fetches one presenter per call and delegates to the static injectMPresenter, which does the
 * plain field write.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenNavServiceingActivity_MembersInjector implements MembersInjector<OpenNavServiceingActivity> {
  private final Provider<OpenNavServiceingPresenter> mPresenterProvider;

  public OpenNavServiceingActivity_MembersInjector(
      Provider<OpenNavServiceingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenNavServiceingActivity> create(
      Provider<OpenNavServiceingPresenter> mPresenterProvider) {
    return new OpenNavServiceingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenNavServiceingActivity instance) {
    // Each call asks the provider again. Whether it returns the same instance depends on the
    // activity scope set in OpenNavServiceingModule.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenNavServiceingActivity instance,
      OpenNavServiceingPresenter mPresenter) {
    // This direct write compiles only because mPresenter is package-visible and this class is in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
