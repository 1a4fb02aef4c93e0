/*
 * Puts an OnboardingPresenter into a dialog's presenter field. injectMembers asks the provider for
 * a presenter on each call and passes it to injectPresenter, which sets the package-visible field
 * directly.
 */
package com.telvovan.henle.store.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingDialog_MembersInjector implements MembersInjector<OnboardingDialog> {
  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingDialog_MembersInjector(Provider<OnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingDialog> create(
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingDialog instance) {
    // The provider is called on every injection, so whether dialogs share one presenter depends on
    // how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingDialog instance, OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
