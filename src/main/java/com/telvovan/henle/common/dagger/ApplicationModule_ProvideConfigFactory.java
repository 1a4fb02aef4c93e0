/*
 * Supplies Config from ApplicationModule.provideConfig, which builds a new Config per call. The
 * factory adds only a null check.
 */
package com.telvovan.henle.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideConfigFactory implements Factory<Config> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideConfig(module);
  }

  public static ApplicationModule_ProvideConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideConfigFactory(module);
  }

  /**
   * Static entry point for callers holding the module; a null return becomes a
   * NullPointerException.
   */
  public static Config provideConfig(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConfig());
  }
}
