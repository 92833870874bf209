/*
 * Wraps ApplicationModule.localFileUtils() as a Factory. Every get() goes through the static
 * method below, which constructs a new LocalFileUtils and rejects null, while create() always
 * returns the same factory object.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the {@link LocalFileUtils} instance provided by the {@link
 * ApplicationModule}.
 */
public final class ApplicationModule_LocalFileUtilsFactory implements Factory<LocalFileUtils> {

  @Override
  public LocalFileUtils get() {
    return localFileUtils();
  }

  public static ApplicationModule_LocalFileUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalFileUtils localFileUtils() {
    return Preconditions.checkNotNull(ApplicationModule.localFileUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder idiom: INSTANCE is built on the first create() call, and JVM class initialization makes
   * that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_LocalFileUtilsFactory INSTANCE
        = new ApplicationModule_LocalFileUtilsFactory();
  }
}
