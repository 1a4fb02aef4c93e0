/*
 * Supplies GsonCache via ApplicationModule.provideGsonCache, which constructs it from the module
 * Context. The factory holds only the module.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.cache.GsonCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonCacheFactory implements Factory<GsonCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * A new GsonCache is built on each call unless the caller stores the result.
   */
  @Override
  public GsonCache get() {
    return provideGsonCache(module);
  }

  public static ApplicationModule_ProvideGsonCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonCacheFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null return with a NullPointerException.
   */
  public static GsonCache provideGsonCache(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGsonCache());
  }
}
