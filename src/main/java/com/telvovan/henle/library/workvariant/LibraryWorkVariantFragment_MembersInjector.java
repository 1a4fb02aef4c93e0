/*
 * Fills a LibraryWorkVariantFragment's injected fields from three providers: the event bus and
 * context fields that the fragment inherits from BaseFragment are set through that class's
 * injector, and the presenter field is set here directly. Each injectMembers call asks every
 * provider for a new get, so whether instances are shared depends on the providers' scopes.
 */
package com.telvovan.henle.library.workvariant;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryWorkVariantFragment_MembersInjector implements MembersInjector<LibraryWorkVariantFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LibraryWorkVariantPresenter> presenterProvider;

  public LibraryWorkVariantFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider, Provider<LibraryWorkVariantPresenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryWorkVariantFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<LibraryWorkVariantPresenter> presenterProvider) {
    return new LibraryWorkVariantFragment_MembersInjector(eventBusProvider, contextProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LibraryWorkVariantFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibraryWorkVariantFragment instance,
      LibraryWorkVariantPresenter presenter) {
    // Assigns the field directly, so the fragment's presenter field must stay at least
    // package-visible.
    instance.presenter = presenter;
  }
}
