/*
 * Supplies AnnotationSymbolCache from ApplicationModule.provideAnnotationSymbolCache. The factory
 * keeps only the module reference and has no other inputs.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.common.cache.AnnotationSymbolCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnnotationSymbolCacheFactory implements Factory<AnnotationSymbolCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnnotationSymbolCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, which constructs a new cache, unless the caller stores the
   * result.
   */
  @Override
  public AnnotationSymbolCache get() {
    return provideAnnotationSymbolCache(module);
  }

  public static ApplicationModule_ProvideAnnotationSymbolCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnnotationSymbolCacheFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module hands back null.
   */
  public static AnnotationSymbolCache provideAnnotationSymbolCache(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAnnotationSymbolCache());
  }
}
