/*
 * Fills a SignUpFragment's injected fields from three providers. The context and event bus
 * declared on BaseDialogFragment are set through that class's injector helpers, and the
 * SignUpPresenter declared on the fragment is set directly. Each injectMembers call invokes get on
 * every provider, so whether instances are shared depends on provider scope.
 */
package com.telvovan.henle.nav.signup;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SignUpPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SignUpPresenter> presenterProvider) {
    return new SignUpFragment_MembersInjector(contextProvider, eventBusProvider, presenterProvider);
  }

  /**
   * Base-class fields are written before the fragment's own presenter field.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so presenter cannot be private in SignUpFragment.
   */
  public static void injectPresenter(
      SignUpFragment instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}
