/*
 * Dagger Factory for ChangeEmailPresenter. Each get() resolves one UserService and passes it
 * through provideChangeEmailPresenter to the NavModule method of the same name; the factory does
 * no caching of its own.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.auth.reset_email.ChangeEmailPresenter;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideChangeEmailPresenterFactory implements Factory<ChangeEmailPresenter> {
  private final NavModule module;
  private final Provider<UserService> userServiceProvider;

  public NavModule_ProvideChangeEmailPresenterFactory(NavModule module, Provider<UserService> userServiceProvider) {  
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override 
  public ChangeEmailPresenter get() {  
    return provideChangeEmailPresenter(module, userServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same module and provider.
   */
  public static NavModule_ProvideChangeEmailPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider) {  
    return new NavModule_ProvideChangeEmailPresenterFactory(module, userServiceProvider);
  }

  /**
   * Proxies {@link NavModule#provideChangeEmailPresenter} for convenience.
   */
  public static ChangeEmailPresenter provideChangeEmailPresenter(NavModule instance, UserService userService) {
    // A null from NavModule.provideChangeEmailPresenter becomes a NullPointerException here rather
    // than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeEmailPresenter(userService));
  }
}
