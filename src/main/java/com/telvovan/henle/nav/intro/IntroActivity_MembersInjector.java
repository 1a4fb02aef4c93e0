/*
 * Fills IntroActivity's injectable fields from three providers: the UserService field declared in
 * BaseActivity, IntroActivity's own UserService field, and its EventBus. The two UserService
 * providers are held separately, and each injection asks each one once, one call per field.
 */
package com.telvovan.henle.nav.intro;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<UserService> baseUserServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public IntroActivity_MembersInjector(
      Provider<UserService> baseUserServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<EventBus> eventBusProvider) {
    this.baseUserServiceProvider = baseUserServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Returns a new injector on every call; the arguments go to the constructor in the same order.
   */
  public static MembersInjector<IntroActivity> create(
      Provider<UserService> baseUserServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<EventBus> eventBusProvider) {
    return new IntroActivity_MembersInjector(
        baseUserServiceProvider, userServiceProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The base-class field is set first through BaseActivity's injector, then the fields declared
    // in IntroActivity.
    BaseActivity_MembersInjector.injectUserService(instance, baseUserServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Injects the field {@link IntroActivity#userService}.
   */
  public static void injectUserService(IntroActivity instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * Injects the field {@link IntroActivity#eventBus}.
   */
  public static void injectEventBus(IntroActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
