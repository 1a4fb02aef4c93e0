/*
 * Fills a MetronomeFragment's injected fields from three providers kept at construction. The event
 * bus and context are set through BaseFragment_MembersInjector, then the presenter is assigned
 * directly, which needs that field to be reachable from this package.
 */
package com.telvovan.henle.score.popup.metronome;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetronomeFragment_MembersInjector implements MembersInjector<MetronomeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MetronomePresenter> metronomePresenterProvider;

  public MetronomeFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<MetronomePresenter> metronomePresenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.metronomePresenterProvider = metronomePresenterProvider;
  }

  /**
   * Only wraps the constructor and returns the result as the MembersInjector interface.
   */
  public static MembersInjector<MetronomeFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<MetronomePresenter> metronomePresenterProvider) {
    return new MetronomeFragment_MembersInjector(
        eventBusProvider, contextProvider, metronomePresenterProvider);
  }

  @Override
  public void injectMembers(MetronomeFragment instance) {
    // Each call fetches one value from each provider, and the base-fragment fields are set before
    // the presenter.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    injectMetronomePresenter(instance, metronomePresenterProvider.get());
  }

  public static void injectMetronomePresenter(
      MetronomeFragment instance, MetronomePresenter metronomePresenter) {
    instance.metronomePresenter = metronomePresenter;
  }
}
