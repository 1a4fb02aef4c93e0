/*
 * Sets the symbol cache field of a KeyboardRecyclerView from a provider, following Dagger's
 * member-injection contract.
 */
package com.telvovan.henle.annotations.keyboard;

import com.telvovan.henle.common.cache.AnnotationSymbolCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyboardRecyclerView_MembersInjector implements MembersInjector<KeyboardRecyclerView> {
  private final Provider<AnnotationSymbolCache> annotationSymbolCacheProvider;

  public KeyboardRecyclerView_MembersInjector(
      Provider<AnnotationSymbolCache> annotationSymbolCacheProvider) {
    this.annotationSymbolCacheProvider = annotationSymbolCacheProvider;
  }

  public static MembersInjector<KeyboardRecyclerView> create(
      Provider<AnnotationSymbolCache> annotationSymbolCacheProvider) {
    return new KeyboardRecyclerView_MembersInjector(annotationSymbolCacheProvider);
  }

  @Override
  public void injectMembers(KeyboardRecyclerView instance) {
    // Fetches a cache from the provider on every injection, so the provider's scope decides
    // whether instances share one.
    injectAnnotationSymbolCache(instance, annotationSymbolCacheProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class lives in the same package
   * as the view.
   */
  public static void injectAnnotationSymbolCache(KeyboardRecyclerView instance,
      AnnotationSymbolCache annotationSymbolCache) {
    instance.annotationSymbolCache = annotationSymbolCache;
  }
}
