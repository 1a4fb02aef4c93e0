/*
 * Fills the two injected fields of CreateShareAnnotationFileObservable, context and gsonCache,
 * from Dagger providers. The static inject methods write the package-private fields directly, so
 * they only work from this package. Each call to injectMembers asks each provider for a value
 * once.
 */
package com.telvovan.henle.splash;

import android.content.Context;

import com.telvovan.henle.common.cache.GsonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateShareAnnotationFileObservable_MembersInjector implements MembersInjector<CreateShareAnnotationFileObservable> {
    private final Provider<Context> contextProvider;
    private final Provider<GsonCache> gsonCacheProvider;

    public CreateShareAnnotationFileObservable_MembersInjector(Provider<Context> contextProvider, Provider<GsonCache> gsonCacheProvider) {
        this.contextProvider = contextProvider;
        this.gsonCacheProvider = gsonCacheProvider;
    }

    public static MembersInjector<CreateShareAnnotationFileObservable> create(Provider<Context> contextProvider, Provider<GsonCache> gsonCacheProvider) {
        return new CreateShareAnnotationFileObservable_MembersInjector(contextProvider, gsonCacheProvider);
    }

    @Override
    public void injectMembers(CreateShareAnnotationFileObservable instance) {
        // Context is set before GsonCache. Both must be set before the observable builds its file.
        injectContext(instance, contextProvider.get());
        injectGsonCache(instance, gsonCacheProvider.get());
    }

    public static void injectContext(CreateShareAnnotationFileObservable instance, Context context) {
        instance.context = context;
    }

    public static void injectGsonCache(CreateShareAnnotationFileObservable instance, GsonCache gsonCache) {
        instance.gsonCache = gsonCache;
    }
}
