/*
 * Dagger members injector for PlaylistItemActivity. injectMembers first fills the user service
 * through BaseActivity's injector, then sets playlistItemPresenter, asking each provider on every
 * call. The static injectPlaylistItemPresenter assigns the field directly from another class, so
 * that field must not be private.
 */
package com.telvovan.henle.playlist.items;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistItemActivity_MembersInjector implements MembersInjector<PlaylistItemActivity> {
   private final Provider<UserService> userServiceProvider;

  private final Provider<PlaylistItemPresenter> playlistItemPresenterProvider;

  public PlaylistItemActivity_MembersInjector(
      Provider<UserService> userServiceProvider, Provider<PlaylistItemPresenter> playlistItemPresenterProvider) {  
    this.userServiceProvider = userServiceProvider;
    this.playlistItemPresenterProvider = playlistItemPresenterProvider;
  }

  public static MembersInjector<PlaylistItemActivity> create(
      Provider<UserService> userServiceProvider, Provider<PlaylistItemPresenter> playlistItemPresenterProvider) {  
      return new PlaylistItemActivity_MembersInjector(userServiceProvider, playlistItemPresenterProvider);
  }

  @Override
  public void injectMembers(PlaylistItemActivity instance) {  
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectPlaylistItemPresenter(instance, playlistItemPresenterProvider.get());
  }

  public static void injectPlaylistItemPresenter(
      PlaylistItemActivity instance, PlaylistItemPresenter playlistItemPresenter) {
    instance.playlistItemPresenter = playlistItemPresenter;
  }
}
