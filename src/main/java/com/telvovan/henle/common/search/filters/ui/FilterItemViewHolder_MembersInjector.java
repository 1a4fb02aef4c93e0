/*
 * Supplies the EventBus to a FilterItemViewHolder. injectMembers fetches one from the provider and
 * hands it to injectEventBus, which writes the package-visible field directly.
 */
package com.telvovan.henle.common.search.filters.ui;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterItemViewHolder_MembersInjector implements MembersInjector<FilterItemViewHolder> {
  private final Provider<EventBus> eventBusProvider;

  public FilterItemViewHolder_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FilterItemViewHolder> create(Provider<EventBus> eventBusProvider) {
    return new FilterItemViewHolder_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(FilterItemViewHolder instance) {
    // The provider is asked again on every call, so each holder gets whatever the provider returns
    // at that moment.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(FilterItemViewHolder instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
