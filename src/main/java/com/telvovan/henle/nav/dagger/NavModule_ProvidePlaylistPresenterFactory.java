/*
 * Produces a PlaylistPresenter by pulling a Context, an EventBus and a PlaylistService from
 * providers and forwarding them to NavModule.providePlaylistPresenter. The graph obtains an
 * instance through create and calls get for each request. The static method performs the actual
 * module call and the null check.
 */
package com.telvovan.henle.nav.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.playlist.PlaylistPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvidePlaylistPresenterFactory implements Factory<PlaylistPresenter> {
  private final NavModule module;

  /**
   * Resolved only when get runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlaylistService> serviceProvider;

  public NavModule_ProvidePlaylistPresenterFactory(NavModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<PlaylistService> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlaylistPresenter get() {
    // Makes a fresh module call on each invocation, fetching the context first, then the event
    // bus, then the service.
    return providePlaylistPresenter(module, contextProvider.get(), eventBusProvider.get(), serviceProvider.get());
  }

  public static NavModule_ProvidePlaylistPresenterFactory create(NavModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<PlaylistService> serviceProvider) {
    return new NavModule_ProvidePlaylistPresenterFactory(module, contextProvider, eventBusProvider, serviceProvider);
  }

  public static PlaylistPresenter providePlaylistPresenter(NavModule module, Context context, EventBus eventBus, PlaylistService service) {
    // Fails fast with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePlaylistPresenter(context, eventBus, service));
  }
}
