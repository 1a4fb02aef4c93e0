/*
 * Sets the ScorePageLayout presenter field from a Provider, fetching a fresh value on each
 * injectMembers call.
 */
package com.telvovan.henle.score.ui;

import com.telvovan.henle.score.ScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorePageLayout_MembersInjector implements MembersInjector<ScorePageLayout> {
  private final Provider<ScorePresenter> presenterProvider;

  public ScorePageLayout_MembersInjector(
      Provider<ScorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScorePageLayout> create(
      Provider<ScorePresenter> presenterProvider) {
    return new ScorePageLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScorePageLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which is why the presenter field in ScorePageLayout is
   * package-visible rather than private.
   */
  public static void injectPresenter(ScorePageLayout instance, ScorePresenter presenter) {
    instance.presenter = presenter;
  }
}
