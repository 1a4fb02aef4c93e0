/*
 * Dagger members injector that sets the library and playlist service fields of a
 * FetchWorkVariantObservable from two providers. Its static inject methods write the fields
 * directly, which needs them to be visible from this package.
 */
package com.telvovan.henle.score.rx;

import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchWorkVariantObservable_MembersInjector implements MembersInjector<FetchWorkVariantObservable> {
  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<PlaylistService> playlistServiceProvider;

  public FetchWorkVariantObservable_MembersInjector(
      Provider<LibraryService> libraryServiceProvider,
      Provider<PlaylistService> playlistServiceProvider) {
    this.libraryServiceProvider = libraryServiceProvider;
    this.playlistServiceProvider = playlistServiceProvider;
  }

  public static MembersInjector<FetchWorkVariantObservable> create(
      Provider<LibraryService> libraryServiceProvider,
      Provider<PlaylistService> playlistServiceProvider) {
    return new FetchWorkVariantObservable_MembersInjector(libraryServiceProvider, playlistServiceProvider);
  }

  /**
   * Both providers are asked again on each call, so which instances are set depends on how the
   * services are bound, not on this class.
   */
  @Override
  public void injectMembers(FetchWorkVariantObservable instance) {
    injectLibraryService(instance, libraryServiceProvider.get());
    injectPlaylistService(instance, playlistServiceProvider.get());
  }

  public static void injectLibraryService(FetchWorkVariantObservable instance,
      LibraryService libraryService) {
    instance.libraryService = libraryService;
  }

  public static void injectPlaylistService(FetchWorkVariantObservable instance,
      PlaylistService playlistService) {
    instance.playlistService = playlistService;
  }
}
