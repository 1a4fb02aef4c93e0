/*
 * Performs Dagger member injection for a LibraryWorkVariantFragment. It sets the event bus and
 * context fields of its base class, then its presenter, taking each value from its Provider at the
 * moment injectMembers runs. injectPresenter is static so the presenter can also be set on its
 * own.
 */
package com.telvovan.henle.library;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryWorkVariantFragment_MembersInjector implements MembersInjector<LibraryWorkVariantFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LibraryPresenter> presenterProvider;

  public LibraryWorkVariantFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<LibraryPresenter> presenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryWorkVariantFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<LibraryPresenter> presenterProvider) {
    return new LibraryWorkVariantFragment_MembersInjector(eventBusProvider, contextProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LibraryWorkVariantFragment instance) {
    // Each get() call happens at injection time, so the provider's scoping decides whether
    // instances are shared.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibraryWorkVariantFragment instance, LibraryPresenter presenter) {
    // This direct field write works because presenter is package-private and this class shares its
    // package.
    instance.presenter = presenter;
  }
}
