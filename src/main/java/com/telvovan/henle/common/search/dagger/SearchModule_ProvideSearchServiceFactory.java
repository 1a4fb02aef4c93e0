/*
 * Adapts SearchModule.provideSearchService to a Factory. Each get() resolves the ParseFunctionApi
 * and library service providers, in that order, and builds a new SearchService from them through
 * the module.
 */
package com.telvovan.henle.common.search.dagger;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.search.SearchService;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchServiceFactory implements Factory<SearchService> {
    private final SearchModule module;

    private final Provider<ParseFunctionApi> parseFunctionApiProvider;

    private final Provider<LibraryService> libraryServiceProvider;

    public SearchModule_ProvideSearchServiceFactory(SearchModule module,
                                                    Provider<ParseFunctionApi> parseFunctionApiProvider,
                                                    Provider<LibraryService> libraryServiceProvider) {
        this.module = module;
        this.parseFunctionApiProvider = parseFunctionApiProvider;
        this.libraryServiceProvider = libraryServiceProvider;
    }

    @Override
    public SearchService get() {
        // In DaggerSearchComponent both arguments come from adapters that ask the application
        // component afresh. This factory is wrapped there, so those lookups happen on first use
        // only.
        return provideSearchService(module, parseFunctionApiProvider.get(), libraryServiceProvider.get());
    }

    public static SearchModule_ProvideSearchServiceFactory create
            (SearchModule module,
             Provider<ParseFunctionApi> parseFunctionApiProvider,
             Provider<LibraryService> libraryServiceProvider) {
        return new SearchModule_ProvideSearchServiceFactory(module, parseFunctionApiProvider, libraryServiceProvider);
    }

    /**
     * This static route skips the providers when the caller already holds both dependencies. A
     * null result from the module throws NullPointerException.
     */
    public static SearchService provideSearchService(SearchModule instance, ParseFunctionApi parseFunctionApi, LibraryService libraryService) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchService(parseFunctionApi, libraryService));
    }
}
