/*
 * Supplies LibraryService from six providers: cache manager, download manager, ParseFunctionApi,
 * HenleApi, GsonCache and PreferenceService. get resolves each of them once per call, left to
 * right, and hands them to ApplicationModule.provideLibraryService. That method adds the module's
 * Context and reorders the arguments for the LibraryService constructor.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.cache.LibraryCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLibraryServiceFactory implements Factory<LibraryService> {
  private final ApplicationModule module;
  private final Provider<LibraryCacheManager> cacheManagerProvider;
  /**
   * Feeds the downloadManager parameter and corresponds to the module method
   * provideLibraryDownloadManager.
   */
  private final Provider<HenleDownloadManager> libraryDownloadManagerProvider;
  private final Provider<ParseFunctionApi> parseFunctionApiProvider;
  private final Provider<HenleApi> henleApiProvider;
  private final Provider<GsonCache> gsonCacheProvider;
  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public ApplicationModule_ProvideLibraryServiceFactory(ApplicationModule module,
      Provider<LibraryCacheManager> cacheManagerProvider,
      Provider<HenleDownloadManager> libraryDownloadManagerProvider,
      Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<HenleApi> henleApiProvider,
      Provider<GsonCache> gsonCacheProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.libraryDownloadManagerProvider = libraryDownloadManagerProvider;
    this.parseFunctionApiProvider = parseFunctionApiProvider;
    this.henleApiProvider = henleApiProvider;
    this.gsonCacheProvider = gsonCacheProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public LibraryService get() {
    // The argument order must match the static method's parameters: cache manager, download
    // manager, ParseFunctionApi, HenleApi, GsonCache, PreferenceService. All six types differ, so
    // a swap fails to compile rather than silently mixing up dependencies.
    return provideLibraryService(module, cacheManagerProvider.get(), libraryDownloadManagerProvider.get(), parseFunctionApiProvider.get(), henleApiProvider.get(), gsonCacheProvider.get(), preferenceServiceProvider.get());
  }

  public static ApplicationModule_ProvideLibraryServiceFactory create(ApplicationModule module,
      Provider<LibraryCacheManager> cacheManagerProvider,
      Provider<HenleDownloadManager> libraryDownloadManagerProvider,
      Provider<ParseFunctionApi> parseFunctionApiProvider, Provider<HenleApi> henleApiProvider,
      Provider<GsonCache> gsonCacheProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    return new ApplicationModule_ProvideLibraryServiceFactory(module, cacheManagerProvider, libraryDownloadManagerProvider, parseFunctionApiProvider, henleApiProvider, gsonCacheProvider, preferenceServiceProvider);
  }

  /**
   * Passes the values to the module unchanged. The module then calls the LibraryService
   * constructor with the Context first and henleApi before parseFunctionApi. A null return is
   * rejected with a NullPointerException.
   */
  public static LibraryService provideLibraryService(ApplicationModule module,
      LibraryCacheManager cacheManager, HenleDownloadManager downloadManager,
      ParseFunctionApi parseFunctionApi, HenleApi henleApi, GsonCache gsonCache,
      PreferenceService preferenceService) {
    return Preconditions.checkNotNullFromProvides(module.provideLibraryService(cacheManager, downloadManager, parseFunctionApi, henleApi, gsonCache, preferenceService));
  }
}
