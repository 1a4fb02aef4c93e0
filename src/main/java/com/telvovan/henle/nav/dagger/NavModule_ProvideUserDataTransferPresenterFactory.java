/*
 * Supplies a UserDataTransferPresenter by resolving a UserService from its provider and passing it
 * to NavModule.provideUserDataTransferPresenter. create builds the factory for the graph, and get
 * serves each request. The static method makes the module call and checks the result for null.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.nav.datatransfer.UserDataTransferPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavModule_ProvideUserDataTransferPresenterFactory implements Factory<UserDataTransferPresenter> {
  private final NavModule module;

  private final Provider<UserService> userServiceProvider;

  public NavModule_ProvideUserDataTransferPresenterFactory(NavModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserDataTransferPresenter get() {
    // The user service is resolved at call time, and no presenter is kept between calls.
    return provideUserDataTransferPresenter(module, userServiceProvider.get());
  }

  public static NavModule_ProvideUserDataTransferPresenterFactory create(NavModule module, Provider<UserService> userServiceProvider) {
    return new NavModule_ProvideUserDataTransferPresenterFactory(module, userServiceProvider);
  }

  public static UserDataTransferPresenter provideUserDataTransferPresenter(NavModule module, UserService userService) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUserDataTransferPresenter(userService));
  }
}
