/*
 * Dagger members injector that sets ResetPasswordDialog's package-private presenter field from a
 * Provider. injectMembers asks the provider for a value on each call, and injectPresenter assigns
 * the field directly because it is in the same package.
 */
package com.telvovan.henle.account.auth.reset_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordDialog_MembersInjector implements MembersInjector<ResetPasswordDialog> {
  private final Provider<ResetPasswordPresenter> presenterProvider;

  public ResetPasswordDialog_MembersInjector(Provider<ResetPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordDialog> create(
      Provider<ResetPasswordPresenter> presenterProvider) {
    return new ResetPasswordDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordDialog instance) {
    // Whether the presenter is new or shared depends on the provider's binding, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPasswordDialog instance, ResetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
