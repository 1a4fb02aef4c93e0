/*
 * Fills a SearchActivity's injected fields from two providers: injectMembers first sets the user
 * service through the base activity's injector, then sets the presenter. Each provider's get is
 * called once per injectMembers call, and create is a factory for this injector.
 */
package com.telvovan.henle.common.search;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(
      Provider<UserService> userServiceProvider, Provider<SearchPresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<UserService> userServiceProvider, Provider<SearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field directly, so that field in SearchActivity must stay visible in this
   * package and cannot be made private.
   */
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
