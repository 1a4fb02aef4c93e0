/*
 * Fills an OnboardingFragment's injected fields from three providers: first the context and event
 * bus owned by BaseDialogFragment, then the fragment's presenter. Each provider is queried again
 * on every injectMembers call.
 */
package com.telvovan.henle.store.onboarding;

import android.content.Context;

import com.telvovan.henle.common.fragments.BaseDialogFragment_MembersInjector;
import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingFragment_MembersInjector(contextProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    BaseDialogFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible presenter field directly, so that field must stay non-private and
   * OnboardingFragment must stay in this package.
   */
  public static void injectPresenter(OnboardingFragment instance, OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
