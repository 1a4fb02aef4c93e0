/*
 * Supplies LibraryCacheManager from ApplicationModule.provideLibraryCacheManager, which needs no
 * Context or other dependency. The factory keeps only the module.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.library.sync.cache.LibraryCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLibraryCacheManagerFactory implements Factory<LibraryCacheManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLibraryCacheManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again and gets a newly constructed manager.
   */
  @Override
  public LibraryCacheManager get() {
    return provideLibraryCacheManager(module);
  }

  public static ApplicationModule_ProvideLibraryCacheManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideLibraryCacheManagerFactory(module);
  }

  /**
   * Static form for callers holding the module; a null from it raises a NullPointerException.
   */
  public static LibraryCacheManager provideLibraryCacheManager(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLibraryCacheManager());
  }
}
