/*
 * Supplies AppApiManager by calling ApplicationModule.apiManager() and failing on null. get()
 * keeps no cache, so each call builds a new manager, and create() hands out one shared stateless
 * factory.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the {@link AppApiManager} instance provided by the {@link
 * ApplicationModule}.
 */
public final class ApplicationModule_ApiManagerFactory implements Factory<AppApiManager> {

  @Override
  public AppApiManager get() {
    return apiManager();
  }

  public static ApplicationModule_ApiManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException with this message if the module method ever returns null.
   */
  public static AppApiManager apiManager() {
    return Preconditions.checkNotNull(ApplicationModule.apiManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ApiManagerFactory INSTANCE
        = new ApplicationModule_ApiManagerFactory();
  }
}
