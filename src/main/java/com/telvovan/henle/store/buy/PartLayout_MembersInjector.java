/*
 * Fills the eventBus field of a PartLayout: each injectMembers call takes an EventBus from the
 * held provider and hands it to the static injectEventBus. That method writes the package-visible
 * field directly and can also be called with an instance and a bus already in hand.
 */
package com.telvovan.henle.store.buy;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PartLayout_MembersInjector implements MembersInjector<PartLayout> {
    private final Provider<EventBus> eventBusProvider;

    public PartLayout_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<PartLayout> create(Provider<EventBus> eventBusProvider) {
        return new PartLayout_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(PartLayout instance) {
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectEventBus(PartLayout instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
