/*
 * Produces a BuyPresenter from the module and five dependency providers. Construction only stores
 * the providers. Each get asks every provider for a value in the order context, user service, buy
 * service, payment processor, event bus, then passes them to BuyModule.provideSalesUnitPresenter.
 * The static provideSalesUnitPresenter rejects a null result with NullPointerException.
 */
package com.telvovan.henle.store.buy.dagger;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.store.buy.BuyPresenter;
import com.telvovan.henle.store.buy.BuyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyModule_ProvideSalesUnitPresenterFactory implements Factory<BuyPresenter> {
  private final BuyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BuyService> buyServiceProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * No provider is called here, so construction never builds a BuyService or touches the
   * application component; all work waits until get.
   */
  public BuyModule_ProvideSalesUnitPresenterFactory(BuyModule module,
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider,
      Provider<BuyService> buyServiceProvider, Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
    this.buyServiceProvider = buyServiceProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BuyPresenter get() {
    // When wrapped in DoubleCheck, as DaggerBuyComponent does, this body runs once per component.
    // Unwrapped, each call builds a new BuyPresenter and asks buyServiceProvider again.
    return provideSalesUnitPresenter(module, contextProvider.get(), userServiceProvider.get(), buyServiceProvider.get(), paymentProcessorProvider.get(), eventBusProvider.get());
  }

  public static BuyModule_ProvideSalesUnitPresenterFactory create(BuyModule module,
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider,
      Provider<BuyService> buyServiceProvider, Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<EventBus> eventBusProvider) {
    return new BuyModule_ProvideSalesUnitPresenterFactory(module, contextProvider, userServiceProvider, buyServiceProvider, paymentProcessorProvider, eventBusProvider);
  }

  /**
   * The static form lets a caller pass ready-made values and bypass the providers entirely.
   */
  public static BuyPresenter provideSalesUnitPresenter(BuyModule instance, Context context,
      UserService userService, BuyService buyService, PaymentProcessor paymentProcessor,
      EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideSalesUnitPresenter(context, userService, buyService, paymentProcessor, eventBus));
  }
}
