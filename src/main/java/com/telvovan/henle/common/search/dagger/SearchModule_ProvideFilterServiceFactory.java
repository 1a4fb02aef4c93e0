/*
 * Adapts SearchModule.provideFilterService to a Factory. Each get() resolves the context, config
 * and library service providers in that order and passes the results to the module. A new
 * FilterService is therefore built on every call unless the factory is wrapped in a caching
 * provider.
 */
package com.telvovan.henle.common.search.dagger;

import android.content.Context;

import com.telvovan.henle.common.dagger.Config;
import com.telvovan.henle.common.search.filters.FilterService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideFilterServiceFactory implements Factory<FilterService> {
    private final SearchModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Config> configProvider;

    private final Provider<LibraryService> libraryServiceProvider;

    public SearchModule_ProvideFilterServiceFactory(SearchModule module,
                                                    Provider<Context> contextProvider,
                                                    Provider<Config> configProvider,
                                                    Provider<LibraryService> libraryServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.libraryServiceProvider = libraryServiceProvider;
    }

    @Override
    public FilterService get() {
        // If a provider throws while resolving, the module method never runs, and the providers
        // later in the argument list are never asked.
        return provideFilterService(module, contextProvider.get(), configProvider.get(), libraryServiceProvider.get());
    }

    public static SearchModule_ProvideFilterServiceFactory create
            (SearchModule module,
             Provider<Context> contextProvider,
             Provider<Config> configProvider,
             Provider<LibraryService> libraryServiceProvider) {
        return new SearchModule_ProvideFilterServiceFactory(module, contextProvider, configProvider, libraryServiceProvider);
    }

    /**
     * Rejects a null result from the module method with NullPointerException. The module itself
     * dereferences config, so a null config also throws there.
     */
    public static FilterService provideFilterService
            (SearchModule instance, Context context, Config config, LibraryService libraryService) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilterService(context, config, libraryService));
    }
}
