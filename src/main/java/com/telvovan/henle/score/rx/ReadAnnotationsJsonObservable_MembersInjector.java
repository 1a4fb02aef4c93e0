/*
 * Fills the context, Gson cache, download manager and user service fields of a
 * ReadAnnotationsJsonObservable. The constructor or create stores the providers once.
 * injectMembers asks each provider for a value at injection time and passes it to a static setter
 * that writes the field. The static setters also work without any provider, setting one field of
 * one instance.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadAnnotationsJsonObservable_MembersInjector implements MembersInjector<ReadAnnotationsJsonObservable> {
  private final    Provider<Context>                contextProvider;
  private final    Provider<GsonCache>              gsonCacheProvider;
  private final    Provider<HenleDownloadManager>   libraryDownloadManagerProvider;
  private final    Provider<UserService>            userServiceProvider;

  public ReadAnnotationsJsonObservable_MembersInjector(Provider<Context> contextProvider,
      Provider<GsonCache> gsonCacheProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<UserService> userServiceProvider) {
    this.contextProvider = contextProvider;
    this.gsonCacheProvider = gsonCacheProvider;
    this.libraryDownloadManagerProvider = libraryDownloadManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ReadAnnotationsJsonObservable> create(final Provider<Context> contextProvider,
      Provider<GsonCache> gsonCacheProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<UserService> userServiceProvider) {
    // The arguments are passed on in the same order the constructor takes them: context, cache,
    // download manager, user service.
    return new ReadAnnotationsJsonObservable_MembersInjector(contextProvider, gsonCacheProvider, libraryDownloadManagerProvider, userServiceProvider );
  }

  @Override
  public void injectMembers(final ReadAnnotationsJsonObservable instance) {
    // This order differs from the field order in ReadAnnotationsJsonObservable but has no effect,
    // since each setter touches only its own field and none reads another. All four must be set
    // before the observable reads a file.
    injectContext(instance, contextProvider.get());
    injectGsonCache(instance, gsonCacheProvider.get());
    injectLibraryDownloadManager(instance, libraryDownloadManagerProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * The static setters assign the package-visible fields directly, so they work only from inside
   * com.telvovan.henle.score.rx. Nothing here checks for null; a null argument is stored as is
   * and only fails later, when it is used.
   */
  public static void injectContext(final ReadAnnotationsJsonObservable instance, final Context context) {
    instance.context = context;
  }

  public static void injectGsonCache(final ReadAnnotationsJsonObservable instance, final GsonCache gsonCache) {
    instance.gsonCache = gsonCache;
  }

  public static void injectLibraryDownloadManager(final ReadAnnotationsJsonObservable instance, final HenleDownloadManager libraryDownloadManager) {
    instance.libraryDownloadManager = libraryDownloadManager;
  }

  public static void injectUserService(final ReadAnnotationsJsonObservable instance, final UserService userService) {
    instance.userService = userService;
  }
}
