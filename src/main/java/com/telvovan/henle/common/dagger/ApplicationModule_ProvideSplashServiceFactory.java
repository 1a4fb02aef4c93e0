/*
 * Supplies a SplashService that the ApplicationModule builds from a UserService. The UserService
 * provider is kept unresolved until get(), which fetches it and forwards to the static
 * provideSplashService.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.splash.SplashService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSplashServiceFactory implements Factory<SplashService> {
  private final ApplicationModule module;

  private final Provider<UserService> userServiceProvider;

  public ApplicationModule_ProvideSplashServiceFactory(ApplicationModule module, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SplashService get() {
    return provideSplashService(module, userServiceProvider.get());
  }

  public static ApplicationModule_ProvideSplashServiceFactory create(ApplicationModule module, Provider<UserService> userServiceProvider) {
    return new ApplicationModule_ProvideSplashServiceFactory(module, userServiceProvider);
  }

  public static SplashService provideSplashService(ApplicationModule instance, UserService userService) {
    // Rejects a null from the module with a NullPointerException. A fresh module call is made on
    // each get(), as nothing is stored here.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashService(userService));
  }
}
