/*
 * Adapts SearchModule.provideSearchPresenter to a Factory. Each get() resolves the event bus,
 * search service and library service providers, in that order. The module then builds the
 * presenter from these plus its own type and query builder.
 */
package com.telvovan.henle.common.search.dagger;

import com.telvovan.henle.common.search.SearchPresenter;
import com.telvovan.henle.common.search.SearchService;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchPresenterFactory implements Factory<SearchPresenter> {
    private final SearchModule module;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<SearchService> serviceProvider;

    private final Provider<LibraryService> libraryServiceProvider;

    public SearchModule_ProvideSearchPresenterFactory(SearchModule module,
                                                      Provider<EventBus> eventBusProvider,
                                                      Provider<SearchService> serviceProvider,
                                                      Provider<LibraryService> libraryServiceProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.serviceProvider = serviceProvider;
        this.libraryServiceProvider = libraryServiceProvider;
    }

    @Override
    public SearchPresenter get() {
        // In DaggerSearchComponent the service provider is cached, so repeated get() calls here
        // would reuse one SearchService while still building a new presenter each time. The
        // component wraps this factory as well, so in practice only one presenter is made.
        return provideSearchPresenter(module, eventBusProvider.get(), serviceProvider.get(), libraryServiceProvider.get());
    }

    public static SearchModule_ProvideSearchPresenterFactory create
            (SearchModule module,
             Provider<EventBus> eventBusProvider,
             Provider<SearchService> serviceProvider,
             Provider<LibraryService> libraryServiceProvider) {
        return new SearchModule_ProvideSearchPresenterFactory(module, eventBusProvider, serviceProvider, libraryServiceProvider);
    }

    /**
     * The argument order here is bus, service, library; the module reorders them for the
     * SearchPresenter constructor. A null result throws NullPointerException.
     */
    public static SearchPresenter provideSearchPresenter
            (SearchModule instance, EventBus bus, SearchService service, LibraryService libraryService) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter(bus, service, libraryService));
    }
}
