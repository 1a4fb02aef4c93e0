/*
 * Fills the two injected fields of a BaseDialogFragment. Each injectMembers call takes values from
 * the Context and EventBus providers and writes them through the static setters. The setters
 * assign the fields directly, which works because the fields are protected and this class shares
 * their package.
 */
package com.telvovan.henle.common.fragments;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final  Provider<Context> contextProvider;
  private final  Provider<EventBus> eventBusProvider;

  public BaseDialogFragment_MembersInjector( Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BaseDialogFragment> create( Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new BaseDialogFragment_MembersInjector(contextProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Context is set before EventBus. Each get() hands out whatever the provider's binding
    // supplies at that moment.
    injectContext(instance, contextProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectContext(BaseDialogFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectEventBus(BaseDialogFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
