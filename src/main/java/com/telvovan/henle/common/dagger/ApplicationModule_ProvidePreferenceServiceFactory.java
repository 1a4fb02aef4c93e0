/*
 * Supplies a PreferenceService that the ApplicationModule builds from an Android Context. The
 * Context provider is stored unresolved and read only when get() runs. Its value is then passed,
 * with the module, to the static providePreferenceService.
 */
package com.telvovan.henle.common.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceServiceFactory implements Factory<PreferenceService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferenceServiceFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceService get() {
    return providePreferenceService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceServiceFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferenceServiceFactory(module, contextProvider);
  }

  public static PreferenceService providePreferenceService(ApplicationModule instance, Context context) {
    // A null from the module is turned into a NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceService(context));
  }
}
