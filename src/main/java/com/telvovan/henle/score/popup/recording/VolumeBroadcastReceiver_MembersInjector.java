/*
 * Dagger members injector for VolumeBroadcastReceiver: injectMembers fills its eventBus field with
 * the value supplied by the EventBus provider.
 */
package com.telvovan.henle.score.popup.recording;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "cast",
    "deprecation",
    "rawtypes"
})
public final class VolumeBroadcastReceiver_MembersInjector implements MembersInjector<VolumeBroadcastReceiver> {
  private final Provider<EventBus> eventBusProvider;

  public VolumeBroadcastReceiver_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<VolumeBroadcastReceiver> create(
      Provider<EventBus> eventBusProvider) {
    return new VolumeBroadcastReceiver_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(VolumeBroadcastReceiver instance) {
    // The provider is asked for a value on each injection.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(VolumeBroadcastReceiver instance, EventBus eventBus) {
    // Direct assignment requires the eventBus field to be accessible from this package.
    instance.eventBus = eventBus;
  }
}
