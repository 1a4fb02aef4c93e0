/*
 * Dagger Factory for NavPresenter. It keeps the NavModule and providers for PreferenceService,
 * UserService, LibraryService and EventBus, resolves all four on each get(), and hands them to
 * NavModule.provideNavPresenter through the static proxy. The factory keeps no instance, so reuse
 * across injections depends on whatever wraps it.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.nav.NavPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideNavPresenterFactory implements Factory<NavPresenter> {
  private final NavModule module;
  /**
   * Called prefServiceProvider, but it supplies the PreferenceService that becomes the first
   * argument to the module.
   */
  private final Provider<PreferenceService> prefServiceProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<LibraryService> libraryServiceProvider;
  private final Provider<EventBus> eventBusProvider;

  public NavModule_ProvideNavPresenterFactory(NavModule module, Provider<PreferenceService> prefServiceProvider, Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider, Provider<EventBus> eventBusProvider) {  
    this.module = module;
    this.prefServiceProvider = prefServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.libraryServiceProvider = libraryServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override 
  public NavPresenter get() {  
    // Arguments are evaluated left to right, so the providers are called in the order preference,
    // user, library, then event bus. If one throws, the later providers are not called and no
    // presenter is built.
    return provideNavPresenter(module, prefServiceProvider.get(), userServiceProvider.get(), libraryServiceProvider.get(), eventBusProvider.get());
  }

  public static NavModule_ProvideNavPresenterFactory create(NavModule module, Provider<PreferenceService> prefServiceProvider, Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider, Provider<EventBus> eventBusProvider) {  
    return new NavModule_ProvideNavPresenterFactory(module, prefServiceProvider, userServiceProvider, libraryServiceProvider, eventBusProvider);
  }

  /**
   * Proxies {@link NavModule#provideNavPresenter} for convenience.
   */
  public static NavPresenter provideNavPresenter(NavModule instance, PreferenceService preferenceService, UserService userService, LibraryService libraryService, EventBus bus) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavPresenter(preferenceService, userService, libraryService, bus));
  }
}
