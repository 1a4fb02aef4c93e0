/*
 * Members injector for BaseActivity: injectMembers takes a UserService from the provider and
 * writes it into the package-private userService field, which is why it sits in the same package.
 */
package com.telvovan.henle.common.activities;

import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserService> userServiceProvider;

  public BaseActivity_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UserService> userServiceProvider) {
    return new BaseActivity_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get is called on every injection; whether instances are shared depends on the provider.
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserService(
      BaseActivity instance, UserService userService) {
    instance.userService = userService;
  }
}
