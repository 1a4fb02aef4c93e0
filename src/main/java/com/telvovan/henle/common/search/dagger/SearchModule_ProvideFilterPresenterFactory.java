/*
 * Adapts SearchModule.provideFilterPresenter to a Factory: get() resolves the FilterService
 * provider and passes the result to the module method, which runs again on every call.
 */
package com.telvovan.henle.common.search.dagger;

import com.telvovan.henle.common.search.filters.FilterPresenter;
import com.telvovan.henle.common.search.filters.FilterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideFilterPresenterFactory implements Factory<FilterPresenter> {
    private final SearchModule module;

    private final Provider<FilterService> serviceProvider;

    public SearchModule_ProvideFilterPresenterFactory(SearchModule module,
                                                      Provider<FilterService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public FilterPresenter get() {
        return provideFilterPresenter(module, serviceProvider.get());
    }

    public static SearchModule_ProvideFilterPresenterFactory create
            (SearchModule module, Provider<FilterService> serviceProvider) {
        return new SearchModule_ProvideFilterPresenterFactory(module, serviceProvider);
    }

    /**
     * This is the static path that get() uses; it throws NullPointerException if the module method
     * returns null. Caching, where wanted, comes from wrapping the factory, as
     * DaggerSearchComponent does.
     */
    public static FilterPresenter provideFilterPresenter(SearchModule instance, FilterService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilterPresenter(service));
    }
}
