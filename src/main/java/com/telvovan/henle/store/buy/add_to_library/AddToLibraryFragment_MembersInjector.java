/*
 * Fills the injected members of AddToLibraryFragment from five providers. The context and the
 * first event bus go through BaseDialogFragment_MembersInjector, then the second event bus, the
 * MVP life cycle and the presenter are assigned to the fragment's own fields. The static inject
 * methods set one field each without going through a provider.
 */
package com.telvovan.henle.store.buy.add_to_library;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddToLibraryFragment_MembersInjector implements MembersInjector<AddToLibraryFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> eventBusProvider2;

  private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

  private final Provider<AddToLibraryPresenter> presenterProvider;

  public AddToLibraryFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<AddToLibraryPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventBusProvider2 = eventBusProvider2;
    this.mvpLifeCycleProvider = mvpLifeCycleProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddToLibraryFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<AddToLibraryPresenter> presenterProvider) {
    return new AddToLibraryFragment_MembersInjector(
        contextProvider, eventBusProvider, eventBusProvider2, mvpLifeCycleProvider, presenterProvider);
  }

  /**
   * Members handled by BaseDialogFragment_MembersInjector are set before the fragment's own
   * fields. Each provider's get() is called once per injection, so whether instances are shared
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(AddToLibraryFragment instance) {
    BaseDialogFragment_MembersInjector.injectContext(
        instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(
        instance, eventBusProvider.get());
    // eventBusProvider2 feeds the fragment's own eventBus field, which onSuccess uses to post
    // NotifySalesUnitPurchased. eventBusProvider's value goes only to
    // BaseDialogFragment_MembersInjector.injectEventBus.
    instance.eventBus = eventBusProvider2.get();
    instance.mvpLifeCycle = mvpLifeCycleProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Each static setter assigns a single field with no checks, so passing null leaves that field
   * null.
   */
  public static void injectEventBus(AddToLibraryFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMvpLifeCycle(
      AddToLibraryFragment instance, MVPLifeCycle mvpLifeCycle) {
    instance.mvpLifeCycle = mvpLifeCycle;
  }

  public static void injectPresenter(
      AddToLibraryFragment instance, AddToLibraryPresenter presenter) {
    instance.presenter = presenter;
  }
}
