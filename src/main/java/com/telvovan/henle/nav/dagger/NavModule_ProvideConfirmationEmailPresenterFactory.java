/*
 * Dagger Factory that produces ConfirmationEmailPresenter from the NavModule and a UserService
 * provider. get() asks the provider afresh every time and delegates to the static proxy, which
 * calls the module and checks the result.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.auth.ConfirmationEmailPresenter;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideConfirmationEmailPresenterFactory implements Factory<ConfirmationEmailPresenter> {
  private final NavModule module;
  private final Provider<UserService> userServiceProvider;

  public NavModule_ProvideConfirmationEmailPresenterFactory(NavModule module, Provider<UserService> userServiceProvider) {  
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override 
  public ConfirmationEmailPresenter get() {  
    // There is no memoisation: two calls give two presenters unless the factory is wrapped by a
    // scoping provider.
    return provideConfirmationEmailPresenter(module, userServiceProvider.get());
  }

  public static NavModule_ProvideConfirmationEmailPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider) {  
    return new NavModule_ProvideConfirmationEmailPresenterFactory(module, userServiceProvider);
  }

  /**
   * Proxies {@link NavModule#provideConfirmationEmailPresenter} for convenience.
   */
  public static ConfirmationEmailPresenter provideConfirmationEmailPresenter(NavModule instance, UserService userService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationEmailPresenter(userService));
  }
}
