/*
 * Fills a FilterFragment's injected fields from providers, with one get call per field on each
 * injectMembers. The fields declared on BaseFragment are set first through its own injector, then
 * the fragment's own lifeCycle, presenter and eventBus.
 */
package com.telvovan.henle.common.search.filters;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {

  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MVPLifeCycle> lifeCycleProvider;
  private final Provider<FilterPresenter> presenterProvider;
  /**
   * Separate from eventBusProvider: that one feeds the event bus field declared on BaseFragment,
   * and this one feeds the eventBus field declared on FilterFragment.
   */
  private final Provider<EventBus> eventBusProvider2;
  public FilterFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<MVPLifeCycle> lifeCycleProvider, Provider<FilterPresenter> presenterProvider, Provider<EventBus> eventBusProvider2) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.lifeCycleProvider = lifeCycleProvider;
    this.presenterProvider = presenterProvider;
    this.eventBusProvider2 = eventBusProvider2;
  }

  public static MembersInjector<FilterFragment> create(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<MVPLifeCycle> lifeCycleProvider, Provider<FilterPresenter> presenterProvider, Provider<EventBus> eventBusProvider2) {
    return new FilterFragment_MembersInjector(eventBusProvider, contextProvider, lifeCycleProvider, presenterProvider, eventBusProvider2);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // Base-class fields are set first. Each provider's get runs here, so a provider that creates
    // new instances hands out a fresh object on every injection.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    injectLifeCycle(instance, lifeCycleProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider2.get());
  }

  /**
   * These static setters write the fields directly, so FilterFragment's injected fields must stay
   * visible within this package.
   */
  public static void injectLifeCycle(FilterFragment instance, MVPLifeCycle lifeCycle) {
    instance.lifeCycle = lifeCycle;
  }

  public static void injectPresenter(FilterFragment instance, FilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(FilterFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
