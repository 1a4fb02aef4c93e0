/*
 * Supplies the search-scoped objects for one launching Intent. The constructor reads an optional
 * search request from the intent into a query builder and a type. The provider methods hand that
 * same builder and type to the presenters and the filter service, so the search and filter screens
 * of one component work on a shared builder. The static inject() decides whether an activity
 * reuses a stored component or gets a new one built from its intent.
 */
package com.telvovan.henle.common.search.dagger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.search.SearchQueryBuilder;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dagger.Config;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.common.search.SearchPresenter;
import com.telvovan.henle.common.search.SearchService;
import com.telvovan.henle.common.search.filters.FilterPresenter;
import com.telvovan.henle.common.search.filters.FilterService;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.library.sync.LibraryService;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    /**
     * 0 when the intent carries no search request; otherwise the request's type.
     */
    private final int type;
    private final SearchQueryBuilder searchQueryBuilder = SearchQueryBuilder.get();

    /**
     * The intent must be non-null. If the extra exists but deserializes to null, getFilterables()
     * throws NullPointerException. Filters from the request are added to the builder here, before
     * any presenter receives it.
     */
    public SearchModule(Intent intent) {
        if (intent.hasExtra(SearchActivity.SearchRequest.TAG)) {
            final SearchActivity.SearchRequest searchRequest = (SearchActivity.SearchRequest)
                    intent.getSerializableExtra(SearchActivity.SearchRequest.TAG);
            searchQueryBuilder.addFilters(searchRequest.getFilterables());
            this.type = searchRequest.getType();
        } else {
            this.type = 0;
        }
    }

    @Provides
    @SearchScope
    public SearchPresenter provideSearchPresenter(final EventBus eventBus,
                                                  final SearchService searchService,
                                                  final LibraryService libraryService) {
        return new SearchPresenter(this.type, searchService, libraryService, searchQueryBuilder, eventBus);
    }

    @Provides
    @SearchScope
    public SearchService provideSearchService(final ParseFunctionApi parseFunctionApi,
                                              final LibraryService libraryService) {
        return new SearchService(parseFunctionApi, libraryService);
    }

    @Provides
    @SearchScope
    public SearchQueryBuilder provideSearchQuery() {
        return searchQueryBuilder;
    }

    @Provides
    @SearchScope
    public int provideType() {
        return type;
    }

    @Provides
    @SearchScope
    public FilterPresenter provideFilterPresenter(final FilterService service) {
        // Gets the same searchQueryBuilder instance as provideSearchPresenter and
        // provideSearchQuery.
        return new FilterPresenter(this.searchQueryBuilder, service);
    }

    @Provides
    @SearchScope
    public FilterService provideFilterService(final Context context,
                                              final Config config,
                                              final LibraryService libraryService) {
        // Only the config's search criteria reach the service, not the Config object itself.
        return new FilterService(context, this.type, config.getSearchCriteria(), libraryService);
    }

    /**
     * Reuse happens only when a component is stored under scope and savedInstanceState is
     * non-null, that is, when the activity is being restored. A fresh start always builds a new
     * component from the activity's intent and stores it under scope, so a new launch gets new
     * presenters even if a component was already stored.
     */
    public static void inject(final SearchActivity activity, final Bundle savedInstanceState, final String scope) {
        if (ComponentsManager.get().containsComponent(scope)
                && savedInstanceState != null) {
            ((SearchComponent) ComponentsManager.get().getBaseComponent(scope)).inject(activity);
        } else {
            final ApplicationComponent appComponent = ComponentsManager.get().getAppComponent();
            final SearchComponent searchComponent = DaggerSearchComponent.builder()
                    .applicationComponent(appComponent)
                    .searchModule(new SearchModule(activity.getIntent())).build();
            ComponentsManager.get().putBaseComponent(scope, searchComponent);
            searchComponent.inject(activity);
        }
    }
}
