/*
 * Supplies ForegroundBackgroundListener by resolving three dependencies from providers and passing
 * them, with the module, to ApplicationModule.provideForegroundBackgroundListener, which also adds
 * the module's Context. The providers are stored at construction and read only inside get, so the
 * factory can exist before the objects it depends on. Arguments are read left to right:
 * ParseFunctionApi, then PreferenceService, then LibraryService. Any construction triggered by
 * those providers happens in that order.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.ForegroundBackgroundListener;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideForegroundBackgroundListenerFactory implements Factory<ForegroundBackgroundListener> {
  private final ApplicationModule module;
  /**
   * Each provider field matches one parameter of the module method, in the same order.
   */
  private final Provider<ParseFunctionApi> parseApiProvider;
  private final Provider<PreferenceService> preferenceServiceProvider;
  private final Provider<LibraryService> libraryServiceProvider;

  public ApplicationModule_ProvideForegroundBackgroundListenerFactory(ApplicationModule module,
      Provider<ParseFunctionApi> parseApiProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<LibraryService> libraryServiceProvider) {
    this.module = module;
    this.parseApiProvider = parseApiProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public ForegroundBackgroundListener get() {
    // Calls get on all three providers on every invocation. Whether they return shared or fresh
    // instances depends on how those providers were built.
    return provideForegroundBackgroundListener(module, parseApiProvider.get(), preferenceServiceProvider.get(), libraryServiceProvider.get());
  }

  public static ApplicationModule_ProvideForegroundBackgroundListenerFactory create(ApplicationModule module,
      Provider<ParseFunctionApi> parseApiProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<LibraryService> libraryServiceProvider) {
    return new ApplicationModule_ProvideForegroundBackgroundListenerFactory(module, parseApiProvider, preferenceServiceProvider, libraryServiceProvider);
  }

  /**
   * Static variant for callers that already hold resolved instances; a null result is rejected
   * with a NullPointerException.
   */
  public static ForegroundBackgroundListener provideForegroundBackgroundListener(
      ApplicationModule module, ParseFunctionApi parseApi,
      PreferenceService preferenceService, LibraryService libraryService) {
    return Preconditions.checkNotNullFromProvides(module.provideForegroundBackgroundListener(parseApi, preferenceService, libraryService));
  }
}
