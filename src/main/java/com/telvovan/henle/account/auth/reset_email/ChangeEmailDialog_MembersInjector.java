/*
 * Members injector for ChangeEmailDialog. injectMembers takes a ChangeEmailPresenter from the
 * provider and assigns it to the dialog's package-visible presenter field.
 */
package com.telvovan.henle.account.auth.reset_email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailDialog_MembersInjector implements MembersInjector<ChangeEmailDialog> {
  private final Provider<ChangeEmailPresenter> presenterProvider;

  public ChangeEmailDialog_MembersInjector(Provider<ChangeEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeEmailDialog> create(
      Provider<ChangeEmailPresenter> presenterProvider) {
    return new ChangeEmailDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeEmailDialog instance) {
    // The provider is queried on every injection, so its scope decides whether a new presenter is
    // created each time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeEmailDialog instance, ChangeEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
