/*
 * Holds a user service provider and a presenter provider, and on each injectMembers call pulls a
 * fresh value from each and writes it into the given ScoreActivity; the static create factory only
 * wraps the constructor.
 */
package com.telvovan.henle.score;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector, written by hand in the generated shape. It sets BaseActivity's user service
 * first, then the activity's presenter.
 */
public final class ScoreActivity_MembersInjector implements MembersInjector<ScoreActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ScorePresenter> presenterProvider;

  public ScoreActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ScorePresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScoreActivity> create(
      Provider<UserService> userServiceProvider, Provider<ScorePresenter> presenterProvider) {
    return new ScoreActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScoreActivity instance) {
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must be visible within this package; it can
   * be called on its own without a provider.
   */
  public static void injectPresenter(ScoreActivity instance, ScorePresenter presenter) {
    instance.presenter = presenter;
  }
}
