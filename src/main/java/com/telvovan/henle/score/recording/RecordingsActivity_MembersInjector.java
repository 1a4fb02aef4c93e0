/*
 * Dagger members injector for the recordings activity: it takes one instance from each of two
 * providers and writes them into the activity, the user service through the base activity's
 * injector and the presenter straight into its field.
 */
package com.telvovan.henle.score.recording;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingsActivity_MembersInjector implements MembersInjector<RecordingsActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<RecordingPresenter> presenterProvider;

  public RecordingsActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<RecordingPresenter> presenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordingsActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<RecordingPresenter> presenterProvider) {
    return new RecordingsActivity_MembersInjector(userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecordingsActivity instance) {
    // The base class field is filled before the presenter. Each get() asks its provider at
    // injection time, so whether the instance is shared depends on how that provider is bound.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecordingsActivity instance, RecordingPresenter presenter) {
    instance.presenter = presenter;
  }
}
