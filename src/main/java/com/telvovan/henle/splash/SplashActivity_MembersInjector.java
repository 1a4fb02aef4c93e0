/*
 * Fills the two @Inject fields of SplashActivity from Dagger providers. injectMembers takes a
 * value from each Provider and writes it straight into the field, which is why those fields cannot
 * be private and this class sits in their package.
 */
package com.telvovan.henle.splash;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<EventBus> eventBusProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider, Provider<EventBus> eventBusProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> splashPresenterProvider, Provider<EventBus> eventBusProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The presenter is set first, then the event bus; whether get() returns a new or a shared
    // instance depends on how each binding is scoped.
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectSplashPresenter(SplashActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectEventBus(SplashActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
