/*
 * Dagger members injector that fills SaveAnnotationsService.eventBus. injectMembers takes a value
 * from the Provider on each call. The static injectEventBus assigns it directly, and it can write
 * the package-private field because it sits in the same package.
 */
package com.telvovan.henle.annotations;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveAnnotationsService_MembersInjector implements MembersInjector<SaveAnnotationsService> {
  private final Provider<EventBus> eventBusProvider;

  public SaveAnnotationsService_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SaveAnnotationsService> create(Provider<EventBus> eventBusProvider) {
    return new SaveAnnotationsService_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SaveAnnotationsService instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SaveAnnotationsService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
