/*
 * Supplies a ResetPasswordPresenter built by NavModule from a single UserService dependency. get
 * resolves that service from its provider on every call and passes it through the static helper,
 * which rejects a null presenter.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.auth.reset_password.ResetPasswordPresenter;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final NavModule module;

  private final Provider<UserService> userServiceProvider;

  public NavModule_ProvideResetPasswordPresenterFactory(NavModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Nothing is cached, so two get calls resolve the user service twice and call the module
    // twice.
    return provideResetPasswordPresenter(module, userServiceProvider.get());
  }

  public static NavModule_ProvideResetPasswordPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider) {
    return new NavModule_ProvideResetPasswordPresenterFactory(module, userServiceProvider);
  }

  public static ResetPasswordPresenter provideResetPasswordPresenter(NavModule module, UserService userService) {
    return Preconditions.checkNotNullFromProvides(module.provideResetPasswordPresenter(userService));
  }
}
