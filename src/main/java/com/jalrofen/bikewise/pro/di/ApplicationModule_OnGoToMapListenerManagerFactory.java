/*
 * Factory for OnGoToMapListenerManager. Both get() and the static onGoToMapListenerManager() go to
 * ApplicationModule, so each call returns a newly constructed manager, never a cached one.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the {@link OnGoToMapListenerManager} instance provided by the {@link
 * ApplicationModule}.
 */
public final class ApplicationModule_OnGoToMapListenerManagerFactory implements Factory<OnGoToMapListenerManager> {

  @Override
  public OnGoToMapListenerManager get() {
    return onGoToMapListenerManager();
  }

  public static ApplicationModule_OnGoToMapListenerManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point usable without a factory object; a null from the module method becomes a
   * NullPointerException carrying the message below.
   */
  public static OnGoToMapListenerManager onGoToMapListenerManager() {
    return Preconditions.checkNotNull(ApplicationModule.onGoToMapListenerManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_OnGoToMapListenerManagerFactory INSTANCE
        = new ApplicationModule_OnGoToMapListenerManagerFactory();
  }
}
