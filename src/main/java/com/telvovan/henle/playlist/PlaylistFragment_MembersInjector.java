/*
 * Sets PlaylistFragment's presenter and mvpLifeCycle fields from their providers, asking each
 * provider once per injectMembers call, presenter first. The fields are package-private, which
 * lets the static inject methods in this package assign them directly.
 */
package com.telvovan.henle.playlist;

import com.telvovan.henle.common.mvp.MVPLifeCycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<PlaylistPresenter> presenterProvider;

  private final Provider<MVPLifeCycle> mvpLifeCycleProvider;

  public PlaylistFragment_MembersInjector(
      Provider<PlaylistPresenter> presenterProvider, Provider<MVPLifeCycle> mvpLifeCycleProvider) {
    this.presenterProvider = presenterProvider;
    this.mvpLifeCycleProvider = mvpLifeCycleProvider;
  }

  /**
   * Builds a new injector for the given providers on every call.
   */
  public static MembersInjector<PlaylistFragment> create(
      Provider<PlaylistPresenter> presenterProvider, Provider<MVPLifeCycle> mvpLifeCycleProvider) {
    return new PlaylistFragment_MembersInjector(presenterProvider, mvpLifeCycleProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMvpLifeCycle(instance, mvpLifeCycleProvider.get());
  }

  /**
   * Injects the field {@link PlaylistFragment#presenter}.
   */
  public static void injectPresenter(PlaylistFragment instance, PlaylistPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Injects the field {@link PlaylistFragment#mvpLifeCycle}.
   */
  public static void injectMvpLifeCycle(PlaylistFragment instance, MVPLifeCycle mvpLifeCycle) {
    instance.mvpLifeCycle = mvpLifeCycle;
  }
}
