/*
 * Sets the GsonCache, HenleDownloadManager and Context fields of a LibraryCacheManager from three
 * providers. The constructor or the create factory only stores the providers. injectMembers then
 * fetches one value from each provider and passes it to the matching public static setter, which
 * assigns the package-visible field directly.
 */
package com.telvovan.henle.library.sync.cache;

import android.content.Context;

import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryCacheManager_MembersInjector
    implements MembersInjector<LibraryCacheManager> {
  private final Provider<GsonCache> gsonCacheProvider;

  private final Provider<HenleDownloadManager> downloadManagerProvider;

  private final Provider<Context> contextProvider;

  public LibraryCacheManager_MembersInjector(
      Provider<GsonCache> gsonCacheProvider,
      Provider<HenleDownloadManager> downloadManagerProvider,
      Provider<Context> contextProvider) {
    this.gsonCacheProvider = gsonCacheProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LibraryCacheManager> create(
      Provider<GsonCache> gsonCacheProvider,
      Provider<HenleDownloadManager> downloadManagerProvider,
      Provider<Context> contextProvider) {
    return new LibraryCacheManager_MembersInjector(
        gsonCacheProvider, downloadManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(LibraryCacheManager instance) {
    // Values are fetched from the providers on each call, in this order: cache, download manager,
    // context.
    injectGsonCache(instance, gsonCacheProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectGsonCache(LibraryCacheManager instance, GsonCache gsonCache) {
    instance.gsonCache = gsonCache;
  }

  public static void injectDownloadManager(
      LibraryCacheManager instance, HenleDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectContext(LibraryCacheManager instance, Context context) {
    instance.context = context;
  }
}
