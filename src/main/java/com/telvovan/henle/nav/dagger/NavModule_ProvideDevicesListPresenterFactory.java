/*
 * Dagger Factory that builds DevicesListPresenter. It holds the NavModule and providers for
 * EventBus and UserService, resolves both on every get() and delegates to the module method
 * through the static proxy, which rejects null results.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.store.devices.DevicesListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideDevicesListPresenterFactory implements Factory<DevicesListPresenter> {
  private final NavModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserService> userServiceProvider;

  public NavModule_ProvideDevicesListPresenterFactory(NavModule module, Provider<EventBus> eventBusProvider, Provider<UserService> userServiceProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override 
  public DevicesListPresenter get() {  
    // EventBus is fetched before UserService, following the module's parameter order, and both
    // providers are called again on every get().
    return provideDevicesListPresenter(module, eventBusProvider.get(), userServiceProvider.get());
  }

  /**
   * Same as calling the constructor; the arguments are the module, the bus provider and the
   * user-service provider, in that order.
   */
  public static NavModule_ProvideDevicesListPresenterFactory create(NavModule module, Provider<EventBus> eventBusProvider, Provider<UserService> userServiceProvider) {  
    return new NavModule_ProvideDevicesListPresenterFactory(module, eventBusProvider, userServiceProvider);
  }

  /**
   * Proxies {@link NavModule#provideDevicesListPresenter} for convenience.
   */
  public static DevicesListPresenter provideDevicesListPresenter(NavModule instance, EventBus bus, UserService userService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesListPresenter(bus, userService));
  }
}
