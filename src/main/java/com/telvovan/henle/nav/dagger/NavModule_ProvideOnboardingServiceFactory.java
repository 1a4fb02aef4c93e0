/*
 * Supplies an OnboardingService to the dependency graph by resolving HenleApi, ParseFunctionApi
 * and LibraryService from their providers and passing them to NavModule.provideOnboardingService.
 * The graph builds the factory through create, then calls get whenever it needs the service. get
 * delegates to the static provideOnboardingService, which callers can also invoke directly with
 * ready instances.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.store.onboarding.OnboardingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideOnboardingServiceFactory implements Factory<OnboardingService> {
  private final NavModule module;

  private final Provider<HenleApi> henleApiProvider;

  private final Provider<ParseFunctionApi> parseFunctionApiProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  public NavModule_ProvideOnboardingServiceFactory(NavModule module,
      Provider<HenleApi> henleApiProvider, Provider<ParseFunctionApi> parseFunctionApiProvider,
      Provider<LibraryService> libraryServiceProvider) {
    this.module = module;
    this.henleApiProvider = henleApiProvider;
    this.parseFunctionApiProvider = parseFunctionApiProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public OnboardingService get() {
    // The three providers are resolved left to right before the module runs. Nothing is cached
    // here, so every get call runs the module method again.
    return provideOnboardingService(module, henleApiProvider.get(), parseFunctionApiProvider.get(), libraryServiceProvider.get());
  }

  public static NavModule_ProvideOnboardingServiceFactory create(NavModule module, Provider<HenleApi> henleApiProvider, Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<LibraryService> libraryServiceProvider) {
    return new NavModule_ProvideOnboardingServiceFactory(module, henleApiProvider, parseFunctionApiProvider, libraryServiceProvider);
  }

  public static OnboardingService provideOnboardingService(NavModule module, HenleApi henleApi, ParseFunctionApi parseFunctionApi, LibraryService libraryService) {
    // A null return from the module method is rejected with a NullPointerException instead of
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingService(henleApi, parseFunctionApi, libraryService));
  }
}
