/*
 * Supplies a UserService that the ApplicationModule builds from a LibraryService, a
 * PlaylistService, a PreferenceService, a ParseFunctionApi and an EventBus. The five providers are
 * stored without being called, so constructing this object resolves nothing. get() resolves them
 * and hands them to the static provideUserService, which calls the module and rejects a null
 * result. No service is kept here, so every get() goes back to the module.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApplicationModule module;

  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<PlaylistService> playlistServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<ParseFunctionApi> parseFunctionApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideUserServiceFactory(ApplicationModule module, Provider<LibraryService> libraryServiceProvider, Provider<PlaylistService> playlistServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.libraryServiceProvider = libraryServiceProvider;
    this.playlistServiceProvider = playlistServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.parseFunctionApiProvider = parseFunctionApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserService get() {
    // Resolution runs left to right: library, then playlist, then preference, then parse function
    // API, then event bus. It completes before the module method is called, and a failure in any
    // provider stops the build.
    return provideUserService(module, libraryServiceProvider.get(), playlistServiceProvider.get(), preferenceServiceProvider.get(), parseFunctionApiProvider.get(), eventBusProvider.get());
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static ApplicationModule_ProvideUserServiceFactory create(ApplicationModule module, Provider<LibraryService> libraryServiceProvider, Provider<PlaylistService> playlistServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideUserServiceFactory(module, libraryServiceProvider, playlistServiceProvider, preferenceServiceProvider, parseFunctionApiProvider, eventBusProvider);
  }

  public static UserService provideUserService(ApplicationModule instance, LibraryService libraryService, PlaylistService playlistService, PreferenceService preferenceService, ParseFunctionApi parseFunctionApi, EventBus eventBus) {
    // Throws NullPointerException if the module returns null, so the returned service is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(libraryService, playlistService, preferenceService, parseFunctionApi, eventBus));
  }
}
