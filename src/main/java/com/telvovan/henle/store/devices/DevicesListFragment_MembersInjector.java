/*
 * Fills the injected fields of a DevicesListFragment from four providers: the context and event
 * bus declared on BaseDialogFragment, then the fragment's own presenter and eventBus fields.
 * Values are pulled from the providers on every injectMembers call, so each injection reflects
 * what the providers return at that moment.
 */
package com.telvovan.henle.store.devices;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesListFragment_MembersInjector implements MembersInjector<DevicesListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DevicesListPresenter> presenterProvider;

  private final Provider<EventBus> eventBusProvider2;

  public DevicesListFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DevicesListPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider2) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.eventBusProvider2 = eventBusProvider2;
  }

  public static MembersInjector<DevicesListFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DevicesListPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider2) {
    return new DevicesListFragment_MembersInjector(contextProvider, eventBusProvider, presenterProvider, eventBusProvider2);
  }

  @Override
  public void injectMembers(DevicesListFragment instance) {
    // Base-class fields are set first, through the base injector's static methods, and the
    // subclass fields after them. The two EventBus fields each come from their own provider.
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider2.get());
  }

  /**
   * Writes the package-visible field directly, so the fragment's injected fields cannot be private
   * and the fragment must stay in this package.
   */
  public static void injectPresenter(DevicesListFragment instance, DevicesListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(DevicesListFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
