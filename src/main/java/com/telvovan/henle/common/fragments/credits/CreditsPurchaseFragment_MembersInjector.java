/*
 * Fills CreditsPurchaseFragment's injected fields from providers. The context and event bus
 * declared in BaseDialogFragment are filled first, then the presenter. Each injectMembers call
 * asks every provider again, so the values depend on how each provider is scoped.
 */
package com.telvovan.henle.common.fragments.credits;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditsPurchaseFragment_MembersInjector
    implements MembersInjector<CreditsPurchaseFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CreditsPurchasePresenter> presenterProvider;

  public CreditsPurchaseFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CreditsPurchasePresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditsPurchaseFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CreditsPurchasePresenter> presenterProvider) {
    return new CreditsPurchaseFragment_MembersInjector(
        contextProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreditsPurchaseFragment instance) {
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter field is package-private, so only code in this package can assign it directly
   * like this.
   */
  public static void injectPresenter(
      CreditsPurchaseFragment instance, CreditsPurchasePresenter presenter) {
    instance.presenter = presenter;
  }
}
