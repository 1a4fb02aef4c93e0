/*
 * Dagger Factory for DeleteUserPresenter. It defers to NavModule.provideDeleteUserPresenter,
 * supplying whatever UserService its provider yields at call time.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.auth.delete.DeleteUserPresenter;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideDeleteUserPresenterFactory implements Factory<DeleteUserPresenter> {
  private final NavModule module;
  private final Provider<UserService> userServiceProvider;

  /**
   * The provider is stored, not invoked, so a UserService is obtained only when get() runs.
   */
  public NavModule_ProvideDeleteUserPresenterFactory(NavModule module, Provider<UserService> userServiceProvider) {  
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override 
  public DeleteUserPresenter get() {  
    // Each call builds a fresh presenter, so any single-instance behaviour must come from outside
    // this class.
    return provideDeleteUserPresenter(module, userServiceProvider.get());
  }

  public static NavModule_ProvideDeleteUserPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider) {  
    return new NavModule_ProvideDeleteUserPresenterFactory(module, userServiceProvider);
  }

  /**
   * Proxies {@link NavModule#provideDeleteUserPresenter} for convenience.
   */
  public static DeleteUserPresenter provideDeleteUserPresenter(NavModule instance, UserService userService) {
    // A null result from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteUserPresenter(userService));
  }
}
