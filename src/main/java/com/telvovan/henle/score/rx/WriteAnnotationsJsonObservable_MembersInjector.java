/*
 * Fills the four @Inject fields of WriteAnnotationsJsonObservable from one Provider each.
 * injectMembers resolves every provider again for each instance it gets, so whether instances
 * share objects depends on the providers' own scoping. The static inject methods set a single
 * field from a value they are given and do not touch the providers. The fields are assigned
 * directly, so they must stay non-private and this class must stay in their package.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteAnnotationsJsonObservable_MembersInjector implements MembersInjector<WriteAnnotationsJsonObservable> {
  private final Provider<Context> contextProvider;

  private final Provider<GsonCache> gsonCacheProvider;

  private final Provider<HenleDownloadManager> libraryDownloadManagerProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Only keeps the providers; none of them is called here.
   */
  public WriteAnnotationsJsonObservable_MembersInjector(Provider<Context> contextProvider, Provider<GsonCache> gsonCacheProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<UserService> userServiceProvider) {  
    this.contextProvider = contextProvider;
    this.gsonCacheProvider = gsonCacheProvider;
    this.libraryDownloadManagerProvider = libraryDownloadManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<WriteAnnotationsJsonObservable> create(Provider<Context> contextProvider, Provider<GsonCache> gsonCacheProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<UserService> userServiceProvider) {  
      return new WriteAnnotationsJsonObservable_MembersInjector(contextProvider, gsonCacheProvider, libraryDownloadManagerProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(WriteAnnotationsJsonObservable instance) {  
    instance.context = contextProvider.get();
    instance.gsonCache = gsonCacheProvider.get();
    instance.libraryDownloadManager = libraryDownloadManagerProvider.get();
    instance.userService = userServiceProvider.get();
  }

  /**
   * Sets only context and leaves the other three fields untouched.
   */
  public static void injectContext(WriteAnnotationsJsonObservable instance, Context context) {  
    instance.context = context;
  }

  public static void injectGsonCache(WriteAnnotationsJsonObservable instance, GsonCache gsonCache) {  
    instance.gsonCache = gsonCache;
  }

  public static void injectLibraryDownloadManager(WriteAnnotationsJsonObservable instance, HenleDownloadManager libraryDownloadManager) {  
    instance.libraryDownloadManager = libraryDownloadManager;
  }

  public static void injectUserService(WriteAnnotationsJsonObservable instance, UserService userService) {  
    instance.userService = userService;
  }
}
