/*
 * Fills a FilterableActivity's injected fields from two providers: first the user service declared
 * on BaseActivity, then the presenter.
 */
package com.telvovan.henle.store.filterable;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterableActivity_MembersInjector implements MembersInjector<FilterableActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<FilterablePresenter> presenterProvider;

  public FilterableActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<FilterablePresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterableActivity> create(Provider<UserService> userServiceProvider, Provider<FilterablePresenter> presenterProvider) {
    return new FilterableActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FilterableActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so presenter must stay non-private; each
   * injectMembers call takes a fresh get, which yields the same presenter only if that provider
   * memoizes.
   */
  public static void injectPresenter(FilterableActivity instance, FilterablePresenter presenter) {
    instance.presenter = presenter;
  }
}
