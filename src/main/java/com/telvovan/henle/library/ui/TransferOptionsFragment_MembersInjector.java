/*
 * Sets the EventBus field of a TransferOptionsFragment. The constructor or create stores the
 * provider. injectMembers fetches one EventBus from it per call and assigns it through the public
 * static injectEventBus, which writes the package-visible field directly.
 */
package com.telvovan.henle.library.ui;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOptionsFragment_MembersInjector
    implements MembersInjector<TransferOptionsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public TransferOptionsFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TransferOptionsFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new TransferOptionsFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TransferOptionsFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(TransferOptionsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
