/*
 * Fills a SessionExpiryFragment's injected fields from three providers: the base class's context
 * and event bus first, then the presenter. Each injectMembers call asks every provider for a
 * value, so whether instances are shared depends on how those providers are scoped.
 */
package com.telvovan.henle.splash;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionExpiryFragment_MembersInjector
    implements MembersInjector<SessionExpiryFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SessionExpiryPresenter> presenterProvider;

  public SessionExpiryFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SessionExpiryPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SessionExpiryFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SessionExpiryPresenter> presenterProvider) {
    return new SessionExpiryFragment_MembersInjector(contextProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SessionExpiryFragment instance) {
    // The base class fields are set before the fragment's own presenter field.
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly, which only code in the same package can
   * do.
   */
  public static void injectPresenter(SessionExpiryFragment instance,
      SessionExpiryPresenter presenter) {
    instance.presenter = presenter;
  }
}
