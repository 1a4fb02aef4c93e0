/*
 * Adapts SearchModule.provideSearchQuery to a Factory. Every get() returns the one builder the
 * module created at construction, so repeated calls yield the same object even without caching.
 */
package com.telvovan.henle.common.search.dagger;

import com.telvovan.henle.api.model.search.SearchQueryBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchQueryFactory implements Factory<SearchQueryBuilder> {
    private final SearchModule module;

    public SearchModule_ProvideSearchQueryFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public SearchQueryBuilder get() {
        return provideSearchQuery(module);
    }

    public static SearchModule_ProvideSearchQueryFactory create(SearchModule module) {
        return new SearchModule_ProvideSearchQueryFactory(module);
    }

    /**
     * Throws NullPointerException if the module's builder is null.
     */
    public static SearchQueryBuilder provideSearchQuery(SearchModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchQuery());
    }
}
