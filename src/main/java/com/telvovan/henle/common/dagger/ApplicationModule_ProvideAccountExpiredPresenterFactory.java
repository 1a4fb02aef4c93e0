/*
 * Supplies AccountExpiredPresenter by pulling a UserService from its provider on each get and
 * passing it to ApplicationModule.provideAccountExpiredPresenter. Holding a Provider instead of a
 * UserService defers resolving that dependency until a presenter is actually requested.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.accountexpiry.AccountExpiredPresenter;
import com.telvovan.henle.common.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountExpiredPresenterFactory implements Factory<AccountExpiredPresenter> {
  private final ApplicationModule module;
  /**
   * Read only inside get, never in the constructor, so creating the factory does not create a
   * UserService.
   */
  private final Provider<UserService> userServiceProvider;

  public ApplicationModule_ProvideAccountExpiredPresenterFactory(ApplicationModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AccountExpiredPresenter get() {
    return provideAccountExpiredPresenter(module, userServiceProvider.get());
  }

  public static ApplicationModule_ProvideAccountExpiredPresenterFactory create(ApplicationModule module,
      Provider<UserService> userServiceProvider) {
    return new ApplicationModule_ProvideAccountExpiredPresenterFactory(module, userServiceProvider);
  }

  /**
   * Static form for callers that already hold a UserService. A null from the module method is
   * turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static AccountExpiredPresenter provideAccountExpiredPresenter(ApplicationModule module,
      UserService userService) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountExpiredPresenter(userService));
  }
}
