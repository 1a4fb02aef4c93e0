/*
 * Sets a LogInFragment's injected fields from three providers: the Context and EventBus that
 * BaseDialogFragment declares, through BaseDialogFragment_MembersInjector, then the presenter.
 * create builds the injector from the same three providers.
 */
package com.telvovan.henle.nav.login;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInFragment_MembersInjector implements MembersInjector<LogInFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LogInPresenter> presenterProvider;

  public LogInFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LogInPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogInFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LogInPresenter> presenterProvider) {
    return new LogInFragment_MembersInjector(contextProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LogInFragment instance) {
    // Base-class fields come first and the presenter last, and each provider is asked for a value
    // again every time a fragment is injected.
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LogInFragment instance, LogInPresenter presenter) {
    // This writes the field directly, so presenter must stay non-private in LogInFragment for this
    // class in the same package to reach it.
    instance.presenter = presenter;
  }
}
