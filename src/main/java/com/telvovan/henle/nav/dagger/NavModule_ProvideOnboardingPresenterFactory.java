/*
 * Dagger Factory for OnboardingPresenter, holding the NavModule and providers for EventBus,
 * UserService, OnboardingService and PreferenceService. Each get() resolves all four and passes
 * them to NavModule.provideOnboardingPresenter. The OnboardingService binding is the one NavModule
 * builds itself, so resolving it can in turn pull in HenleApi, ParseFunctionApi and
 * LibraryService.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.store.onboarding.OnboardingPresenter;
import com.telvovan.henle.store.onboarding.OnboardingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideOnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  private final NavModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<OnboardingService> onboardingServiceProvider;
  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Stores the four providers without calling them, so no dependency is built until get().
   */
  public NavModule_ProvideOnboardingPresenterFactory(NavModule module, Provider<EventBus> eventBusProvider, Provider<UserService> userServiceProvider, Provider<OnboardingService> onboardingServiceProvider, Provider<PreferenceService> preferenceServiceProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.userServiceProvider = userServiceProvider;
    this.onboardingServiceProvider = onboardingServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override 
  public OnboardingPresenter get() {  
    // The resolution order is bus, user service, onboarding service, then preferences; resolving
    // the onboarding service may build its own inputs first.
    return provideOnboardingPresenter(module, eventBusProvider.get(), userServiceProvider.get(), onboardingServiceProvider.get(), preferenceServiceProvider.get());
  }

  public static NavModule_ProvideOnboardingPresenterFactory create(NavModule module, Provider<EventBus> eventBusProvider, Provider<UserService> userServiceProvider, Provider<OnboardingService> onboardingServiceProvider, Provider<PreferenceService> preferenceServiceProvider) {  
    return new NavModule_ProvideOnboardingPresenterFactory(module, eventBusProvider, userServiceProvider, onboardingServiceProvider, preferenceServiceProvider);
  }

  /**
   * Proxies {@link NavModule#provideOnboardingPresenter} for convenience.
   */
  public static OnboardingPresenter provideOnboardingPresenter(NavModule instance, EventBus bus, UserService userService, OnboardingService onboardingService, PreferenceService preferenceService) {
    // Rejects a null presenter with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingPresenter(bus, userService, onboardingService, preferenceService));
  }
}
