/*
 * Sets the EventBus and Context fields of a BaseFragment from two providers. injectMembers calls
 * get() on each provider every time, so each injection receives whatever the provider hands out
 * then. The static setters assign the fields directly, which works because the fields are not
 * private and this class shares their package.
 */
package com.telvovan.henle.common.fragments;

import android.content.Context;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final  Provider<EventBus> eventBusProvider;
  private final  Provider<Context> contextProvider;

  public BaseFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
    return new BaseFragment_MembersInjector(eventBusProvider, contextProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectEventBus(BaseFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectContext(BaseFragment instance, Context context) {
    instance.context = context;
  }
}
