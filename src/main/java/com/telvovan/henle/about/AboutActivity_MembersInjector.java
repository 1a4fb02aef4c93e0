/*
 * Fills an AboutActivity's injected fields from two providers: the user service declared on
 * BaseActivity, set through that class's own injector, and the presenter, set here.
 */
package com.telvovan.henle.about;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AboutActivity: the base activity's user service, then the
 * presenter, which must stay non-private.
 */
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<AboutPresenter> presenterProvider;

  public AboutActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<AboutPresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<AboutPresenter> presenterProvider) {
    return new AboutActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Base class member first, then the subclass's; each provider is asked again on every
    // injection.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AboutActivity instance, AboutPresenter presenter) {
    // A plain field write from the same package; running injectMembers again replaces the
    // presenter.
    instance.presenter = presenter;
  }
}
