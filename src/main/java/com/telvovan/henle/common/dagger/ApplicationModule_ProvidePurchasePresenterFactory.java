/*
 * Supplies the CreditsPurchasePresenter that the ApplicationModule builds from a UserService, a
 * CreditService and an EventBus. The constructor and create() only keep the providers. get()
 * resolves them and forwards to the static providePurchasePresenter, which calls the module and
 * rejects a null result. The inputs match those of the PaymentProcessor factory, in the same
 * order, but each factory resolves its own providers.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.credits.CreditsPurchasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePurchasePresenterFactory implements Factory<CreditsPurchasePresenter> {
  private final ApplicationModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CreditService> creditServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidePurchasePresenterFactory(ApplicationModule module, Provider<UserService> userServiceProvider, Provider<CreditService> creditServiceProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.creditServiceProvider = creditServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CreditsPurchasePresenter get() {
    // The three providers are called in argument order, user then credit then event bus. This
    // happens on every get() call, since this class holds no instance.
    return providePurchasePresenter(module, userServiceProvider.get(), creditServiceProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidePurchasePresenterFactory create(ApplicationModule module, Provider<UserService> userServiceProvider, Provider<CreditService> creditServiceProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidePurchasePresenterFactory(module, userServiceProvider, creditServiceProvider, eventBusProvider);
  }

  public static CreditsPurchasePresenter providePurchasePresenter(ApplicationModule instance, UserService userService, CreditService creditService, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchasePresenter(userService, creditService, eventBus));
  }
}
