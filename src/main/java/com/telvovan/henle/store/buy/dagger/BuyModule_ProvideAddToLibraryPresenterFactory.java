/*
 * Supplies AddToLibraryPresenter instances by pulling a UserService from its provider and passing
 * it to BuyModule.provideAddToLibraryPresenter. The static helper lets callers skip the factory
 * object, and it throws NullPointerException if the module method returns null.
 */
package com.telvovan.henle.store.buy.dagger;

import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.store.buy.add_to_library.AddToLibraryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyModule_ProvideAddToLibraryPresenterFactory implements Factory<AddToLibraryPresenter> {
  private final BuyModule module;

  private final Provider<UserService> userServiceProvider;

  public BuyModule_ProvideAddToLibraryPresenterFactory(
      BuyModule module, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AddToLibraryPresenter get() {
    // The UserService is fetched at call time rather than at construction, so the provider chain
    // is only walked when a presenter is requested.
    return provideAddToLibraryPresenter(module, userServiceProvider.get());
  }

  public static BuyModule_ProvideAddToLibraryPresenterFactory create(
      BuyModule module, Provider<UserService> userServiceProvider) {
    return new BuyModule_ProvideAddToLibraryPresenterFactory(module, userServiceProvider);
  }

  public static AddToLibraryPresenter provideAddToLibraryPresenter(
      BuyModule instance, UserService userService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToLibraryPresenter(userService));
  }
}
