/*
 * Builds a PlaylistItemPresenter for the graph from an EventBus, a PlaylistService and a
 * LibraryService. The providers captured at construction are only read inside get, so each
 * dependency is resolved at request time. They are then handed to
 * NavModule.providePlaylistItemPresenter through the static helper, which also serves callers that
 * already hold instances.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.playlist.items.PlaylistItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvidePlaylistItemPresenterFactory implements Factory<PlaylistItemPresenter> {
  private final NavModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlaylistService> serviceProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  public NavModule_ProvidePlaylistItemPresenterFactory(NavModule module,
      Provider<EventBus> eventBusProvider, Provider<PlaylistService> serviceProvider,
      Provider<LibraryService> libraryServiceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.serviceProvider = serviceProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public PlaylistItemPresenter get() {
    // Arguments are evaluated in order: event bus, then playlist service, then library service. No
    // instance is kept, so each call builds the presenter anew.
    return providePlaylistItemPresenter(module, eventBusProvider.get(), serviceProvider.get(), libraryServiceProvider.get());
  }

  public static NavModule_ProvidePlaylistItemPresenterFactory create(NavModule module, Provider<EventBus> eventBusProvider, Provider<PlaylistService> serviceProvider, Provider<LibraryService> libraryServiceProvider) {
    return new NavModule_ProvidePlaylistItemPresenterFactory(module, eventBusProvider, serviceProvider, libraryServiceProvider);
  }

  public static PlaylistItemPresenter providePlaylistItemPresenter(NavModule module, EventBus eventBus, PlaylistService service, LibraryService libraryService) {
    // checkNotNullFromProvides throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.providePlaylistItemPresenter(eventBus, service, libraryService));
  }
}
