/*
 * Members injector for VerifyPasswordDialog. injectMembers takes a VerifyPasswordPresenter from
 * the provider and assigns it to the dialog's package-visible presenter field, which the dialog
 * uses from onCreate onward.
 */
package com.telvovan.henle.account.auth.reset_email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPasswordDialog_MembersInjector
    implements MembersInjector<VerifyPasswordDialog> {
  private final Provider<VerifyPasswordPresenter> presenterProvider;

  public VerifyPasswordDialog_MembersInjector(
      Provider<VerifyPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyPasswordDialog> create(
      Provider<VerifyPasswordPresenter> presenterProvider) {
    return new VerifyPasswordDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyPasswordDialog instance) {
    // The provider is queried on every injection, so its scope decides whether dialogs get a fresh
    // presenter or a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VerifyPasswordDialog instance,
      VerifyPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
