/*
 * Supplies AboutService by delegating to ApplicationModule.provideAboutService. The factory holds
 * only the module, and any caching of the result happens outside this class.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.about.sync.AboutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAboutServiceFactory implements Factory<AboutService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAboutServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AboutService get() {
    return provideAboutService(module);
  }

  public static ApplicationModule_ProvideAboutServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAboutServiceFactory(module);
  }

  /**
   * Lets callers build the object without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static AboutService provideAboutService(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAboutService());
  }
}
