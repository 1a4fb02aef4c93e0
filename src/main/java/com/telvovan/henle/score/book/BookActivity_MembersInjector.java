/*
 * Fills BookActivity's injected fields from Dagger providers: the user service through the base
 * activity's injector and the presenter through injectPresenter. Each injectMembers call asks both
 * providers for an instance, so the provider scopes decide whether instances are shared.
 */
package com.telvovan.henle.score.book;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookActivity_MembersInjector implements MembersInjector<BookActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<BookPresenter> presenterProvider;

  public BookActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<BookPresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookActivity> create(
      Provider<UserService> userServiceProvider, Provider<BookPresenter> presenterProvider) {
    return new BookActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so BookActivity.presenter has to stay visible within the package.
   */
  public static void injectPresenter(BookActivity instance, BookPresenter presenter) {
    instance.presenter = presenter;
  }
}
