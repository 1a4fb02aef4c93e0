/*
 * Supplies SignUpPresenter instances for injection by calling NavModule.provideSignUpPresenter
 * with a UserService and a LibraryService taken from their providers. The static create method
 * builds the factory, and the static provideSignUpPresenter lets callers reach the module method
 * directly. A null result from the module is rejected by Preconditions.checkNotNullFromProvides,
 * which throws instead of returning it.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.nav.signup.SignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideSignUpPresenterFactory implements Factory<SignUpPresenter> {
  private final NavModule module;

  private final Provider<UserService> serviceProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  public NavModule_ProvideSignUpPresenterFactory(
      NavModule module,
      Provider<UserService> serviceProvider,
      Provider<LibraryService> libraryServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Each call asks both providers for a value again, so whether two presenters share services
    // depends on how those providers are scoped.
    return provideSignUpPresenter(module, serviceProvider.get(), libraryServiceProvider.get());
  }

  public static NavModule_ProvideSignUpPresenterFactory create(
      NavModule module,
      Provider<UserService> serviceProvider,
      Provider<LibraryService> libraryServiceProvider) {
    return new NavModule_ProvideSignUpPresenterFactory(module, serviceProvider, libraryServiceProvider);
  }

  public static SignUpPresenter provideSignUpPresenter(NavModule instance, UserService service,
      LibraryService libraryService) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpPresenter(service, libraryService));
  }
}
