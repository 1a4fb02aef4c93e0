/*
 * Fills the three @Inject fields of WriteScoreUserDataJsonObservable from one Provider each.
 * injectMembers resolves every provider again each time an instance is injected, so sharing
 * between instances depends on the providers' scoping. The static inject methods set one field
 * from a given value without the providers. The fields are assigned directly, so they must stay
 * non-private and this class must stay in their package.
 */
package com.telvovan.henle.score.rx;

import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteScoreUserDataJsonObservable_MembersInjector implements MembersInjector<WriteScoreUserDataJsonObservable> {
  private final Provider<GsonCache> gsonCacheProvider;

  private final Provider<HenleDownloadManager> libraryDownloadManagerProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Stores the providers without resolving any of them.
   */
  public WriteScoreUserDataJsonObservable_MembersInjector(Provider<GsonCache> gsonCacheProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<UserService> userServiceProvider) {  
    this.gsonCacheProvider = gsonCacheProvider;
    this.libraryDownloadManagerProvider = libraryDownloadManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<WriteScoreUserDataJsonObservable> create(Provider<GsonCache> gsonCacheProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<UserService> userServiceProvider) {  
      return new WriteScoreUserDataJsonObservable_MembersInjector(gsonCacheProvider, libraryDownloadManagerProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(WriteScoreUserDataJsonObservable instance) {  
    instance.gsonCache = gsonCacheProvider.get();
    instance.libraryDownloadManager = libraryDownloadManagerProvider.get();
    instance.userService = userServiceProvider.get();
  }

  /**
   * Sets only gsonCache and leaves the other fields as they are.
   */
  public static void injectGsonCache(WriteScoreUserDataJsonObservable instance, GsonCache gsonCache) {  
    instance.gsonCache = gsonCache;
  }

  public static void injectLibraryDownloadManager(WriteScoreUserDataJsonObservable instance, HenleDownloadManager libraryDownloadManager) {  
    instance.libraryDownloadManager = libraryDownloadManager;
  }

  public static void injectUserService(WriteScoreUserDataJsonObservable instance, UserService userService) {  
    instance.userService = userService;
  }
}
