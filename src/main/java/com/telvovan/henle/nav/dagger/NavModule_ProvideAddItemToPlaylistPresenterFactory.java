/*
 * Dagger Factory that produces AddItemToPlaylistPresenter. On each get() it resolves an EventBus
 * and a PlaylistService from its providers and passes them to
 * NavModule.provideAddItemToPlaylistPresenter. Nothing is cached, so each call builds a new
 * presenter.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.playlist.add.AddItemToPlaylistPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideAddItemToPlaylistPresenterFactory implements Factory<AddItemToPlaylistPresenter> {
  private final NavModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PlaylistService> playlistServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so constructing the factory never
   * touches EventBus or PlaylistService.
   */
  public NavModule_ProvideAddItemToPlaylistPresenterFactory(NavModule module, Provider<EventBus> eventBusProvider, Provider<PlaylistService> playlistServiceProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.playlistServiceProvider = playlistServiceProvider;
  }

  @Override 
  public AddItemToPlaylistPresenter get() {  
    // The bus is resolved before the playlist service, matching the order of the module method's
    // parameters.
    return provideAddItemToPlaylistPresenter(module, eventBusProvider.get(), playlistServiceProvider.get());
  }

  public static NavModule_ProvideAddItemToPlaylistPresenterFactory create(NavModule module, Provider<EventBus> eventBusProvider, Provider<PlaylistService> playlistServiceProvider) {  
    return new NavModule_ProvideAddItemToPlaylistPresenterFactory(module, eventBusProvider, playlistServiceProvider);
  }

  /**
   * Proxies {@link NavModule#provideAddItemToPlaylistPresenter} for convenience.
   */
  public static AddItemToPlaylistPresenter provideAddItemToPlaylistPresenter(NavModule instance, EventBus bus, PlaylistService playlistService) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddItemToPlaylistPresenter(bus, playlistService));
  }
}
