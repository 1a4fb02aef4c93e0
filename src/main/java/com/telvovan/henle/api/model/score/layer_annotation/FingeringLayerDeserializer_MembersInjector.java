/*
 * Dagger members injector that sets FingeringLayerDeserializer's symbolCache field from a
 * provider. It can assign the field directly because the field is package-visible and both classes
 * share a package. injectMembers asks the provider for a value on each call and hands it to the
 * static injectSymbolCache.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.telvovan.henle.common.cache.AnnotationSymbolCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingeringLayerDeserializer_MembersInjector implements MembersInjector<FingeringLayerDeserializer> {
  private final Provider<AnnotationSymbolCache> symbolCacheProvider;

  public FingeringLayerDeserializer_MembersInjector(Provider<AnnotationSymbolCache> symbolCacheProvider) {  
    this.symbolCacheProvider = symbolCacheProvider;
  }

  public static MembersInjector<FingeringLayerDeserializer> create(Provider<AnnotationSymbolCache> symbolCacheProvider) {  
    return new FingeringLayerDeserializer_MembersInjector(symbolCacheProvider);
  }

  @Override
  public void injectMembers(FingeringLayerDeserializer instance) {  
    injectSymbolCache(instance, symbolCacheProvider.get());
  }

  public static void injectSymbolCache(FingeringLayerDeserializer instance, AnnotationSymbolCache symbolCache) {  
    instance.symbolCache = symbolCache;
  }
}
