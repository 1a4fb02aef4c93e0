/*
 * Fills NavActivity's injected fields. The user service is set through BaseActivity's injector
 * first, then the presenter and event bus; each value is taken from its provider on every
 * injectMembers call. The static inject methods assign NavActivity's package-private fields
 * directly from this same package.
 */
package com.telvovan.henle.nav;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavActivity_MembersInjector
    implements MembersInjector<NavActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<NavPresenter> presenterProvider;

  private final Provider<EventBus> eventBusProvider;

  public NavActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<NavPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NavActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<NavPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {
    return new NavActivity_MembersInjector(
      userServiceProvider, presenterProvider, eventBusProvider);
  }

  /**
   * Base class field first, then this class's two fields, each from its own provider.get() call.
   */
  @Override
  public void injectMembers(NavActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(NavActivity instance, NavPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(NavActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
