/*
 * Exposes the module's stored Context through ApplicationModule.provideAppContext, which returns
 * the field passed to the module constructor rather than creating anything.
 */
package com.telvovan.henle.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static ApplicationModule_ProvideAppContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppContextFactory(module);
  }

  /**
   * If the module was built with a null Context, the null check throws here, at the first request
   * for the Context.
   */
  public static Context provideAppContext(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppContext());
  }
}
