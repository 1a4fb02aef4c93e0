/*
 * Fills the Gson cache and context fields of a
 * SaveScoreUserDataAndAnnotationsJsonToParseObservable. The constructor or create keeps the
 * providers. injectMembers asks each provider for a value at injection time and passes it to the
 * matching static setter, cache first and then context.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.common.cache.GsonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveScoreUserDataAndAnnotationsJsonToParseObservable_MembersInjector 
implements MembersInjector<SaveScoreUserDataAndAnnotationsJsonToParseObservable> {
  private final    Provider<GsonCache>       gsonCacheProvider;
  private final    Provider<Context>         contextProvider;

  public SaveScoreUserDataAndAnnotationsJsonToParseObservable_MembersInjector(Provider<GsonCache> gsonCacheProvider, Provider<Context> contextProvider) {
    this.gsonCacheProvider = gsonCacheProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SaveScoreUserDataAndAnnotationsJsonToParseObservable> create(Provider<GsonCache> gsonCacheProvider, Provider<Context> contextProvider) {
    return new SaveScoreUserDataAndAnnotationsJsonToParseObservable_MembersInjector(gsonCacheProvider, contextProvider);
  }

  @Override
  public void injectMembers(final SaveScoreUserDataAndAnnotationsJsonToParseObservable instance) {
    injectGsonCache(instance, gsonCacheProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectGsonCache(SaveScoreUserDataAndAnnotationsJsonToParseObservable instance, GsonCache gsonCache) {
    // Each injection overwrites the field, so repeated injection leaves the values from the most
    // recent provider calls.
    instance.gsonCache = gsonCache;
  }

  public static void injectContext(SaveScoreUserDataAndAnnotationsJsonToParseObservable instance, Context context) {
    instance.context = context;
  }
}
