/*
 * Builds a StorePresenter from five dependencies: an Android Context, a StoreService, a
 * UserService, a PreferenceService and an EventBus. The factory stores one provider per dependency
 * and does not resolve any of them until get is called. get then gathers all five and forwards
 * them to NavModule.provideStorePresenter through the static helper. The constructor, create, get
 * and the static method all take the dependencies in the same order, so a new dependency must go
 * in at the same position in each.
 */
package com.telvovan.henle.nav.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.store.StorePresenter;
import com.telvovan.henle.store.StoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideStorePresenterFactory implements Factory<StorePresenter> {
  private final NavModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StoreService> storeServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Providers are kept as given, and none is resolved until get is called.
   */
  public NavModule_ProvideStorePresenterFactory(NavModule module,
      Provider<Context> contextProvider, Provider<StoreService> storeServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeServiceProvider = storeServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StorePresenter get() {
    // Each call resolves all five providers in argument order and calls the module anew. A failure
    // in any one provider stops the presenter from being built.
    return provideStorePresenter(module, contextProvider.get(), storeServiceProvider.get(), userServiceProvider.get(), preferenceServiceProvider.get(), eventBusProvider.get());
  }

  public static NavModule_ProvideStorePresenterFactory create(NavModule module, Provider<Context> contextProvider, Provider<StoreService> storeServiceProvider, Provider<UserService> userServiceProvider, Provider<PreferenceService> preferenceServiceProvider, Provider<EventBus> eventBusProvider) {
    return new NavModule_ProvideStorePresenterFactory(module, contextProvider, storeServiceProvider, userServiceProvider, preferenceServiceProvider, eventBusProvider);
  }

  public static StorePresenter provideStorePresenter(NavModule module, Context context, StoreService storeService, UserService userService, PreferenceService preferenceService, EventBus eventBus) {
    // A null presenter from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideStorePresenter(context, storeService, userService, preferenceService, eventBus));
  }
}
