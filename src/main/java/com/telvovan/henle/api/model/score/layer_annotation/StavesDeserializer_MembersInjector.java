/*
 * Sets StavesDeserializer's symbolCache field from a Provider: injectMembers asks the provider for
 * a value on each call and passes it to the static injectSymbolCache, which assigns the
 * package-visible field directly.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.telvovan.henle.common.cache.AnnotationSymbolCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StavesDeserializer_MembersInjector implements MembersInjector<StavesDeserializer> {
  private final Provider<AnnotationSymbolCache> symbolCacheProvider;

  public StavesDeserializer_MembersInjector(Provider<AnnotationSymbolCache> symbolCacheProvider) {
    this.symbolCacheProvider = symbolCacheProvider;
  }

  public static MembersInjector<StavesDeserializer> create(
      Provider<AnnotationSymbolCache> symbolCacheProvider) {
    return new StavesDeserializer_MembersInjector(symbolCacheProvider);
  }

  @Override
  public void injectMembers(StavesDeserializer instance) {
    injectSymbolCache(instance, symbolCacheProvider.get());
  }

  public static void injectSymbolCache(
      StavesDeserializer instance, AnnotationSymbolCache symbolCache) {
    instance.symbolCache = symbolCache;
  }
}
