/*
 * Supplies a VerifyPasswordPresenter, built by NavModule from one UserService, to the dependency
 * graph. get resolves the service for each request and delegates to the static helper, which makes
 * the module call and rejects a null result.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.auth.reset_email.VerifyPasswordPresenter;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideVerifyPasswordPresenterFactory implements Factory<VerifyPasswordPresenter> {
  private final NavModule module;

  private final Provider<UserService> userServiceProvider;

  public NavModule_ProvideVerifyPasswordPresenterFactory(NavModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public VerifyPasswordPresenter get() {
    // Every call re-resolves the provider and asks the module again, since nothing is cached.
    return provideVerifyPasswordPresenter(module, userServiceProvider.get());
  }

  public static NavModule_ProvideVerifyPasswordPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider) {
    return new NavModule_ProvideVerifyPasswordPresenterFactory(module, userServiceProvider);
  }

  public static VerifyPasswordPresenter provideVerifyPasswordPresenter(NavModule module, UserService userService) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVerifyPasswordPresenter(userService));
  }
}
