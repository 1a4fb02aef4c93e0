/*
 * Fills the injected fields of an AccountActivity from two providers: first the user service,
 * through the base activity's injector, then the presenter. create builds the injector, and
 * injectPresenter writes the package-private field directly, so it can also be called on its own.
 */
package com.telvovan.henle.account;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<AccountPresenter> presenterProvider;

  public AccountActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<AccountPresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<AccountPresenter> presenterProvider) {
    return new AccountActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // Calls each provider's get on every injection, so whether instances are shared depends on how
    // the providers are scoped.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AccountActivity instance,
      AccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
