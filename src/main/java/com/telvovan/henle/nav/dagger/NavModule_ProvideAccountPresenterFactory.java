/*
 * Dagger Factory for AccountPresenter. It keeps a NavModule plus providers for UserService,
 * PaymentProcessor and EventBus, and on each get() resolves all three and hands them to the
 * module's provideAccountPresenter. Nothing is cached here, so every get() builds a new presenter,
 * and any reuse must come from whatever wraps this factory.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.AccountPresenter;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideAccountPresenterFactory implements Factory<AccountPresenter> {
  private final NavModule module;
  /**
   * Named serviceProvider but supplies the UserService, which is the first argument passed on.
   */
  private final Provider<UserService> serviceProvider;
  private final Provider<PaymentProcessor> paymentProcessorProvider;
  private final Provider<EventBus> eventBusProvider;

  public NavModule_ProvideAccountPresenterFactory(NavModule module, Provider<UserService> serviceProvider, Provider<PaymentProcessor> paymentProcessorProvider, Provider<EventBus> eventBusProvider) {  
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override 
  public AccountPresenter get() {  
    // Java evaluates arguments left to right, so UserService is resolved before PaymentProcessor
    // and EventBus. If a provider throws, the module method never runs.
    return provideAccountPresenter(module, serviceProvider.get(), paymentProcessorProvider.get(), eventBusProvider.get());
  }

  public static NavModule_ProvideAccountPresenterFactory create(NavModule module, Provider<UserService> serviceProvider, Provider<PaymentProcessor> paymentProcessorProvider, Provider<EventBus> eventBusProvider) {  
    return new NavModule_ProvideAccountPresenterFactory(module, serviceProvider, paymentProcessorProvider, eventBusProvider);
  }

  /**
   * Proxies {@link NavModule#provideAccountPresenter} for convenience.
   */
  public static AccountPresenter provideAccountPresenter(NavModule instance, UserService userService, PaymentProcessor paymentProcessor, EventBus bus) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPresenter(userService, paymentProcessor, bus));
  }
}
