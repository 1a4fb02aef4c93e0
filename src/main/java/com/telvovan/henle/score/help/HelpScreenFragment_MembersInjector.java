/*
 * Fills a HelpScreenFragment's injected fields from three providers: the event bus and context
 * inherited from BaseFragment, then its own presenter. Each injectMembers call resolves every
 * provider again, so repeating it replaces the fields with whatever the providers return at that
 * point.
 */
package com.telvovan.henle.score.help;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpScreenFragment_MembersInjector implements MembersInjector<HelpScreenFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HelpScreenPresenter> presenterProvider;

  public HelpScreenFragment_MembersInjector(Provider<EventBus> eventBusProvider,
                                            Provider<Context> contextProvider, Provider<HelpScreenPresenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpScreenFragment> create(Provider<EventBus> eventBusProvider,
                                                           Provider<Context> contextProvider, Provider<HelpScreenPresenter> presenterProvider) {
    return new HelpScreenFragment_MembersInjector(eventBusProvider, contextProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HelpScreenFragment instance) {
    // Base-class fields are set before the subclass's presenter, so superclass fields are injected
    // first.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which works because presenter is package-private and this class
   * shares its package.
   */
  public static void injectPresenter(HelpScreenFragment instance,
                                     HelpScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
