/*
 * Fills the injected fields of an AccountExpiredFragment from three providers: context and event
 * bus for the BaseDialogFragment part, then the presenter for the fragment itself. Each
 * injectMembers call pulls a value from every provider, so instance sharing depends on how each
 * provider caches.
 */
package com.telvovan.henle.accountexpiry;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountExpiredFragment_MembersInjector implements MembersInjector<AccountExpiredFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AccountExpiredPresenter> presenterProvider;

  public AccountExpiredFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountExpiredPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountExpiredFragment> create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountExpiredPresenter> presenterProvider) {
    return new AccountExpiredFragment_MembersInjector(contextProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountExpiredFragment instance) {
    // The superclass fields are set before the subclass presenter.
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can set the presenter without building this injector; it writes the
   * package-private field directly.
   */
  public static void injectPresenter(AccountExpiredFragment instance,
      AccountExpiredPresenter presenter) {
    instance.presenter = presenter;
  }
}
