/*
 * Dagger members injector that sets AccountExpiredDialog's package-private presenter field.
 * injectMembers asks the Provider for a value on each call and assigns it through injectPresenter,
 * which can reach the field because it is in the same package.
 */
package com.telvovan.henle.accountexpiry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountExpiredDialog_MembersInjector implements MembersInjector<AccountExpiredDialog> {
  private final Provider<AccountExpiredPresenter> presenterProvider;

  public AccountExpiredDialog_MembersInjector(Provider<AccountExpiredPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountExpiredDialog> create(
      Provider<AccountExpiredPresenter> presenterProvider) {
    return new AccountExpiredDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountExpiredDialog instance) {
    // Whether this presenter is new or shared depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountExpiredDialog instance,
      AccountExpiredPresenter presenter) {
    instance.presenter = presenter;
  }
}
