/*
 * Fills a BuyFragment's injected fields from four providers. injectMembers sets the event bus and
 * context held by the BaseFragment side first, then the fragment's own presenter and event bus.
 * Separate EventBus providers feed the two bus fields, and the static setters write the
 * package-private fields directly from this same package.
 */
package com.telvovan.henle.store.buy;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyFragment_MembersInjector implements MembersInjector<BuyFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BuyPresenter> presenterProvider;

  private final Provider<EventBus> busProvider;

  public BuyFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider, Provider<BuyPresenter> presenterProvider,
      Provider<EventBus> busProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BuyFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider, Provider<BuyPresenter> presenterProvider,
      Provider<EventBus> busProvider) {
    return new BuyFragment_MembersInjector(eventBusProvider, contextProvider, presenterProvider, busProvider);
  }

  /**
   * Each provider's get is called once per injection, so whether instances are shared with other
   * objects depends on how those providers are bound.
   */
  @Override
  public void injectMembers(BuyFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, busProvider.get());
  }

  /**
   * Static so a single field can be set without a whole injector; it needs the target field to
   * stay visible within the package.
   */
  public static void injectPresenter(BuyFragment instance, BuyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(BuyFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
