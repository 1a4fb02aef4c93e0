/*
 * Builds a PaymentProcessor from the ApplicationModule plus three providers, for UserService,
 * CreditService and EventBus. The constructor and create() store the providers without calling
 * them. Only get() resolves each one and passes the results to the static providePaymentProcessor,
 * which invokes the module method and rejects a null result. No instance is kept here, so each
 * get() call asks the module again.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePaymentProcessorFactory implements Factory<PaymentProcessor> {
  private final ApplicationModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CreditService> creditServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidePaymentProcessorFactory(ApplicationModule module, Provider<UserService> userServiceProvider, Provider<CreditService> creditServiceProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.creditServiceProvider = creditServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PaymentProcessor get() {
    // Java evaluates arguments left to right, so the user, credit and event bus providers are
    // resolved in that order before the module method runs. An exception from any of them ends the
    // call.
    return providePaymentProcessor(module, userServiceProvider.get(), creditServiceProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidePaymentProcessorFactory create(ApplicationModule module, Provider<UserService> userServiceProvider, Provider<CreditService> creditServiceProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidePaymentProcessorFactory(module, userServiceProvider, creditServiceProvider, eventBusProvider);
  }

  public static PaymentProcessor providePaymentProcessor(ApplicationModule instance, UserService userService, CreditService creditService, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentProcessor(userService, creditService, eventBus));
  }
}
