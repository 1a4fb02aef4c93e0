/*
 * Adapts AccountModule.provideAccountPresenter to a Provider. It holds the module and one provider
 * per argument, and each get pulls a value from every provider and passes them all to the module
 * method. The component wraps this factory in a caching provider, so within one component the
 * module method runs once.
 */
package com.telvovan.henle.account.dagger;

import android.content.Context;

import com.telvovan.henle.account.AccountPresenter;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountPresenterFactory implements Factory<AccountPresenter> {
  private final AccountModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CreditService> creditServiceProvider;

  private final Provider<UserService> serviceProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private final Provider<EventBus> eventBusProvider;

  public AccountModule_ProvideAccountPresenterFactory(
      AccountModule module,
      Provider<Context> contextProvider,
      Provider<CreditService> creditServiceProvider,
      Provider<UserService> serviceProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.creditServiceProvider = creditServiceProvider;
    this.serviceProvider = serviceProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AccountPresenter get() {
    // Each call resolves all five dependencies anew and builds a new presenter; any caching
    // happens in whatever wraps this factory.
    return provideAccountPresenter(
        module,
        contextProvider.get(),
        creditServiceProvider.get(),
        serviceProvider.get(),
        paymentProcessorProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static counterpart of the constructor, used by DaggerAccountComponent.initialize.
   */
  public static AccountModule_ProvideAccountPresenterFactory create(
      AccountModule module,
      Provider<Context> contextProvider,
      Provider<CreditService> creditServiceProvider,
      Provider<UserService> serviceProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<EventBus> eventBusProvider) {
    return new AccountModule_ProvideAccountPresenterFactory(
        module,
        contextProvider,
        creditServiceProvider,
        serviceProvider,
        paymentProcessorProvider,
        eventBusProvider);
  }

  /**
   * Static entry point that needs no factory instance: it takes the module and already resolved
   * arguments.
   */
  public static AccountPresenter provideAccountPresenter(
      AccountModule instance,
      Context context,
      CreditService creditService,
      UserService userService,
      PaymentProcessor paymentProcessor,
      EventBus eventBus) {
    // Throws NullPointerException if the module method returns null, because a provided binding
    // may not be null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAccountPresenter(
            context, creditService, userService, paymentProcessor, eventBus));
  }
}
