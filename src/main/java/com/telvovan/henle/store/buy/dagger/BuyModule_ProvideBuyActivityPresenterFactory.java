/*
 * Builds a BuyActivityPresenter for Dagger by taking one instance from each of five providers and
 * passing them, with the BuyModule, to the module's provideBuyActivityPresenter method. The
 * constructor and the static create method only store the module and the providers. Nothing is
 * resolved until get is called. The static provideBuyActivityPresenter lets a caller that already
 * holds the dependencies skip the providers, and it is where a null result from the module is
 * rejected.
 */
package com.telvovan.henle.store.buy.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.store.buy.BuyActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyModule_ProvideBuyActivityPresenterFactory implements Factory<BuyActivityPresenter> {
  private final BuyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CreditService> creditServiceProvider;

  private final Provider<UserService> serviceProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private final Provider<EventBus> eventBusProvider;

  public BuyModule_ProvideBuyActivityPresenterFactory(
      BuyModule module,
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
  public BuyActivityPresenter get() {
    return provideBuyActivityPresenter(
        module,
        contextProvider.get(),
        creditServiceProvider.get(),
        serviceProvider.get(),
        paymentProcessorProvider.get(),
        eventBusProvider.get());
  }

  public static BuyModule_ProvideBuyActivityPresenterFactory create(
      BuyModule module,
      Provider<Context> contextProvider,
      Provider<CreditService> creditServiceProvider,
      Provider<UserService> serviceProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<EventBus> eventBusProvider) {
    return new BuyModule_ProvideBuyActivityPresenterFactory(module, contextProvider, creditServiceProvider, serviceProvider, paymentProcessorProvider, eventBusProvider);
  }

  public static BuyActivityPresenter provideBuyActivityPresenter(
      BuyModule instance,
      Context context,
      CreditService creditService,
      UserService service,
      PaymentProcessor paymentProcessor,
      EventBus eventBus) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyActivityPresenter(context, creditService, service, paymentProcessor, eventBus));
  }
}
