/*
 * Sets the two injected fields of an AuthDialog from providers. injectMembers asks each provider
 * for one instance, the event bus first and the presenter second, and assigns them straight into
 * the fields. This works only because those fields are not private and this class shares their
 * package.
 */
package com.telvovan.henle.account.auth;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthDialog_MembersInjector implements MembersInjector<AuthDialog> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthPresenter> presenterProvider;

  public AuthDialog_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<AuthPresenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthDialog> create(Provider<EventBus> eventBusProvider,
      Provider<AuthPresenter> presenterProvider) {
    return new AuthDialog_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthDialog instance) {
    // Each call gets values from the providers afresh; whether they are new objects depends on how
    // each provider is bound.
    injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectEventBus(AuthDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPresenter(AuthDialog instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
