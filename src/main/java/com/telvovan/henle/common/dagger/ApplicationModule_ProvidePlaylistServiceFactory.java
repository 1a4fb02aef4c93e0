/*
 * Supplies a PlaylistService that the ApplicationModule assembles from a LibraryService, a
 * ParseFunctionApi, an EventBus and a GsonCache. The four providers are only stored at
 * construction, so building this object triggers no dependency lookups. get() resolves all four
 * and hands them to the static providePlaylistService, which calls the module and refuses a null
 * result. Nothing is cached in this class, so repeated get() calls ask the module each time.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlaylistServiceFactory implements Factory<PlaylistService> {
  private final ApplicationModule module;

  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<ParseFunctionApi> parseFunctionApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GsonCache> gsonCacheProvider;

  public ApplicationModule_ProvidePlaylistServiceFactory(ApplicationModule module, Provider<LibraryService> libraryServiceProvider, Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<EventBus> eventBusProvider, Provider<GsonCache> gsonCacheProvider) {
    this.module = module;
    this.libraryServiceProvider = libraryServiceProvider;
    this.parseFunctionApiProvider = parseFunctionApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.gsonCacheProvider = gsonCacheProvider;
  }

  @Override
  public PlaylistService get() {
    // Dependencies are resolved left to right, library service first and gson cache last. All four
    // are fetched before the module method is reached.
    return providePlaylistService(module, libraryServiceProvider.get(), parseFunctionApiProvider.get(), eventBusProvider.get(), gsonCacheProvider.get());
  }

  public static ApplicationModule_ProvidePlaylistServiceFactory create(ApplicationModule module, Provider<LibraryService> libraryServiceProvider, Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<EventBus> eventBusProvider, Provider<GsonCache> gsonCacheProvider) {
    return new ApplicationModule_ProvidePlaylistServiceFactory(module, libraryServiceProvider, parseFunctionApiProvider, eventBusProvider, gsonCacheProvider);
  }

  public static PlaylistService providePlaylistService(ApplicationModule instance, LibraryService libraryService, ParseFunctionApi parseFunctionApi, EventBus eventBus, GsonCache gsonCache) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistService(libraryService, parseFunctionApi, eventBus, gsonCache));
  }
}
