/*
 * Fills the eventBus field of a TransferOptionsFragment, fetching a fresh value from the Provider
 * each time injectMembers runs.
 */
package com.telvovan.henle.library;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOptionsFragment_MembersInjector implements MembersInjector<TransferOptionsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public TransferOptionsFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TransferOptionsFragment> create(Provider<EventBus> eventBusProvider) {
    return new TransferOptionsFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TransferOptionsFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(TransferOptionsFragment instance, EventBus eventBus) {
    // This direct field write works because eventBus is package-private and this class shares its
    // package.
    instance.eventBus = eventBus;
  }
}
