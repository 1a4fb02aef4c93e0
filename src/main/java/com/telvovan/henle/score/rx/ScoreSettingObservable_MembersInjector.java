/*
 * Fills the six @Inject fields of ScoreSettingObservable, one Provider per field. injectMembers
 * calls get on every provider each time an instance is injected, so whether instances share the
 * same objects depends on how each provider is scoped. The static inject methods set one field
 * straight from a given value and do not use the providers. Because the fields are assigned
 * directly, they must stay non-private and this class must stay in their package.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.PositionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreSettingObservable_MembersInjector implements MembersInjector<ScoreSettingObservable> {
  private final Provider<Context> contextProvider;

  private final Provider<GsonCache> gsonCacheProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  private final Provider<HenleDownloadManager> libraryDownloadManagerProvider;

  private final Provider<PositionService> positionServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ScoreSettingObservable_MembersInjector(Provider<Context> contextProvider, Provider<GsonCache> gsonCacheProvider, Provider<LibraryService> libraryServiceProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<PositionService> positionServiceProvider, Provider<UserService> userServiceProvider) {  
    this.contextProvider = contextProvider;
    this.gsonCacheProvider = gsonCacheProvider;
    this.libraryServiceProvider = libraryServiceProvider;
    this.libraryDownloadManagerProvider = libraryDownloadManagerProvider;
    this.positionServiceProvider = positionServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Same as the constructor and takes the providers in the same order, context first.
   */
  public static MembersInjector<ScoreSettingObservable> create(Provider<Context> contextProvider, Provider<GsonCache> gsonCacheProvider, Provider<LibraryService> libraryServiceProvider, Provider<HenleDownloadManager> libraryDownloadManagerProvider, Provider<PositionService> positionServiceProvider, Provider<UserService> userServiceProvider) {  
      return new ScoreSettingObservable_MembersInjector(contextProvider, gsonCacheProvider, libraryServiceProvider, libraryDownloadManagerProvider, positionServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ScoreSettingObservable instance) {  
    instance.context = contextProvider.get();
    instance.gsonCache = gsonCacheProvider.get();
    instance.libraryService = libraryServiceProvider.get();
    instance.libraryDownloadManager = libraryDownloadManagerProvider.get();
    instance.positionService = positionServiceProvider.get();
    instance.userService = userServiceProvider.get();
  }

  /**
   * Sets only the context field and leaves the other injected fields as they are.
   */
  public static void injectContext(ScoreSettingObservable instance, Context context) {  
    instance.context = context;
  }

  public static void injectGsonCache(ScoreSettingObservable instance, GsonCache gsonCache) {  
    instance.gsonCache = gsonCache;
  }

  public static void injectLibraryService(ScoreSettingObservable instance, LibraryService libraryService) {  
    instance.libraryService = libraryService;
  }

  public static void injectLibraryDownloadManager(ScoreSettingObservable instance, HenleDownloadManager libraryDownloadManager) {  
    instance.libraryDownloadManager = libraryDownloadManager;
  }

  public static void injectPositionService(ScoreSettingObservable instance, PositionService positionService) {  
    instance.positionService = positionService;
  }

  public static void injectUserService(ScoreSettingObservable instance, UserService userService) {  
    instance.userService = userService;
  }
}
