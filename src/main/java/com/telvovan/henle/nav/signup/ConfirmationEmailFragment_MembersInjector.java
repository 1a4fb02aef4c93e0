/*
 * Fills the injected fields of a ConfirmationEmailFragment from four providers. First come the
 * context and event bus declared on BaseDialogFragment, set through that class's injector helpers,
 * and then the MVP lifecycle helper and the presenter declared on the fragment itself. Each
 * injectMembers call invokes get on every provider, so whether fragments share instances depends
 * on how those providers are scoped.
 */
package com.telvovan.henle.nav.signup;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationEmailFragment_MembersInjector
    implements MembersInjector<ConfirmationEmailFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

  private final Provider<ConfirmationEmailPresenter> presenterProvider;

  public ConfirmationEmailFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<ConfirmationEmailPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.mvpLifeCycleProvider = mvpLifeCycleProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the four providers in the same
   * order.
   */
  public static MembersInjector<ConfirmationEmailFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MVPLifeCycle> mvpLifeCycleProvider,
      Provider<ConfirmationEmailPresenter> presenterProvider) {
    return new ConfirmationEmailFragment_MembersInjector(
        contextProvider, eventBusProvider, mvpLifeCycleProvider, presenterProvider);
  }

  /**
   * Base-class fields are written before the fragment's own fields; the static setters below
   * assign package-visible fields directly, so mvpLifeCycle and presenter cannot be private.
   */
  @Override
  public void injectMembers(ConfirmationEmailFragment instance) {
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectMvpLifeCycle(instance, mvpLifeCycleProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMvpLifeCycle(
      ConfirmationEmailFragment instance, MVPLifeCycle mvpLifeCycle) {
    instance.mvpLifeCycle = mvpLifeCycle;
  }

  public static void injectPresenter(
      ConfirmationEmailFragment instance, ConfirmationEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
