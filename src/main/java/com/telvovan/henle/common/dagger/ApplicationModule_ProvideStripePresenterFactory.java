/*
 * Supplies StripeCheckoutPresenter instances for the dependency graph by handing a user service
 * and an event bus to ApplicationModule.provideStripePresenter. The instance form resolves both
 * providers on every get(), so each call yields whatever the module returns for the dependencies
 * current at that moment. The static form lets callers pass the module and values directly.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.fragments.credits.StripeCheckoutPresenter;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStripePresenterFactory
    implements Factory<StripeCheckoutPresenter> {
  private final ApplicationModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideStripePresenterFactory(
      ApplicationModule module,
      Provider<UserService> userServiceProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StripeCheckoutPresenter get() {
    return provideStripePresenter(module, userServiceProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvideStripePresenterFactory create(
      ApplicationModule module,
      Provider<UserService> userServiceProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideStripePresenterFactory(
        module, userServiceProvider, eventBusProvider);
  }

  /**
   * Throws if the module method returns null, so a null presenter never reaches an injection site.
   */
  public static StripeCheckoutPresenter provideStripePresenter(
      ApplicationModule instance, UserService userService, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideStripePresenter(userService, eventBus));
  }
}
