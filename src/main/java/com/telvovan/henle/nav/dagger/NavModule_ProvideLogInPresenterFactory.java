/*
 * Dagger Factory for the AuthPresenter binding, named after NavModule.provideLogInPresenter rather
 * than after the type it returns. get() resolves a UserService and a LibraryService and passes
 * them to that method.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.auth.AuthPresenter;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideLogInPresenterFactory implements Factory<AuthPresenter> {
  private final NavModule module;
  private final Provider<UserService> userServiceProvider;
  private final Provider<LibraryService> libraryServiceProvider;

  public NavModule_ProvideLogInPresenterFactory(NavModule module, Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider) {  
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override 
  public AuthPresenter get() {  
    // UserService is resolved before LibraryService. No result is cached, so repeated calls yield
    // separate AuthPresenter objects.
    return provideLogInPresenter(module, userServiceProvider.get(), libraryServiceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking identical arguments.
   */
  public static NavModule_ProvideLogInPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider, Provider<LibraryService> libraryServiceProvider) {  
    return new NavModule_ProvideLogInPresenterFactory(module, userServiceProvider, libraryServiceProvider);
  }

  /**
   * Proxies {@link NavModule#provideLogInPresenter} for convenience.
   */
  public static AuthPresenter provideLogInPresenter(NavModule instance, UserService userService, LibraryService libraryService) {
    // The module's return value goes through a null check, which throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogInPresenter(userService, libraryService));
  }
}
