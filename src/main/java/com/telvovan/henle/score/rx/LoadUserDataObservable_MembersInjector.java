/*
 * Fills the parse API, context and Gson cache fields of a LoadUserDataObservable from three
 * providers. create and the constructor only store the providers. injectMembers then asks each
 * provider for a value at the moment of injection and passes it to the matching static setter, in
 * the order parse API, context, cache.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.api.ParseFilesApi;
import com.telvovan.henle.common.cache.GsonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadUserDataObservable_MembersInjector implements MembersInjector<LoadUserDataObservable> {
  private final    Provider<ParseFilesApi> parseApiProvider;
  private final    Provider<Context>       contextProvider;
  private final Provider<GsonCache> gsonCacheProvider;

  public LoadUserDataObservable_MembersInjector(Provider<ParseFilesApi> parseApiProvider,
      Provider<Context> contextProvider,
      Provider<GsonCache> gsonCacheProvider) {
    this.parseApiProvider = parseApiProvider;
    this.contextProvider = contextProvider;
    this.gsonCacheProvider = gsonCacheProvider;
  }

  public static MembersInjector<LoadUserDataObservable> create(final 
      Provider<ParseFilesApi> parseApiProvider,
      Provider<Context> contextProvider,
      Provider<GsonCache> gsonCacheProvider) {
    return new LoadUserDataObservable_MembersInjector(parseApiProvider,
        contextProvider,
        gsonCacheProvider);
  }

  @Override
  public void injectMembers(final LoadUserDataObservable instance) {
    // Each call to injectMembers calls get on every provider again, so whether instances are
    // shared depends on how the providers are scoped.
    injectParseApi(instance, parseApiProvider.get());
    injectContext(instance, contextProvider.get());
    injectGsonCache(instance, gsonCacheProvider.get());
  }

  public static void injectParseApi(final LoadUserDataObservable instance, final ParseFilesApi parseApi) {
    // The setter writes the field directly, so these setters compile only within this package,
    // where the fields are visible.
    instance.parseApi = parseApi;
  }

  public static void injectContext(final LoadUserDataObservable instance, final Context context) {
    instance.context = context;
  }

  public static void injectGsonCache(final LoadUserDataObservable instance, final GsonCache gsonCache) {
    instance.gsonCache = gsonCache;
  }
}
