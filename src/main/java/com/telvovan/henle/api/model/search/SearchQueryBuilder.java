/*
 * Builds a SearchQuery by changing it in place; build returns that same instance, so builder calls
 * made after build still change it. Each filter change resets both max counts to 6 and then calls
 * the optional listener, while the paging setters do not notify. A free-text QUERY filter is not
 * stored as given: it runs through a chain of filter rules that may yield several typed filters,
 * which replace earlier QUERY filters.
 */
package com.telvovan.henle.api.model.search;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.store.Query;
import com.telvovan.henle.common.search.filters.rules.FilterAuthor;
import com.telvovan.henle.common.search.filters.rules.FilterComposer;
import com.telvovan.henle.common.search.filters.rules.FilterDifficulty;
import com.telvovan.henle.common.search.filters.rules.FilterInstrumentation;
import com.telvovan.henle.common.search.filters.rules.FilterPeriod;
import com.telvovan.henle.common.search.filters.rules.FilterQuery;

import java.util.ArrayList;
import java.util.List;

public final class SearchQueryBuilder {

    /**
     * Applied to both max bundles and max work variants on every filter change.
     */
    private static final int DEFAULT_MAX_ITEM_COUNT = 6;

    private SearchQuery query;
    private OnFilterChangeListener filterChangeListener;

    private SearchQueryBuilder() {
        this.query = new SearchQuery();
    }

    private SearchQueryBuilder(SearchQuery query) {
        // Wraps the given query without copying it, so every edit changes the caller's object.
        this.query = query;
    }

    public static SearchQueryBuilder get() {
        return new SearchQueryBuilder();
    }

    public static SearchQueryBuilder from(SearchQuery searchQuery) {
        return new SearchQueryBuilder(searchQuery);
    }

    /**
     * Adds filter to SearchQuery by Type of Filter
     *
     * @param filter  filter to be added to SearchQuery
     * @return updated SearchQueryBuilder
     */
    public SearchQueryBuilder addFilter(Filterable filter) {
        // Earlier QUERY filters are removed before the parsed results are added. The cast requires
        // a filter of type QUERY to be a Query, or a ClassCastException is thrown.
        if (Filterable.Type.QUERY.equals(filter.getType())) {
            List<Filterable> prev = query.filtersFor(Filterable.Type.QUERY);
            query.getFilters().removeAll(prev);
            query.getFilters().addAll(parseQueryFilterForMatches((Query) filter));
        } else {
            query.getFilters().add(filter);
        }

        notifyFilterChanged();

        return this;
    }

    public SearchQueryBuilder addFilters(List<Filterable> filters) {
        for (Filterable filter : filters) {
            // Each element notifies on its own, so the listener fires once per filter.
            addFilter(filter);
        }
        return this;
    }

    /**
     * Remove specified filter from SearchQuery
     *
     * @param filter  filter to be removed
     * @return updated SearchQueryBuilder
     */
    public SearchQueryBuilder removeFilter(Filterable filter) {
        query.getFilters().remove(filter);
        // Notifies even when the filter was not present.
        notifyFilterChanged();
        return this;
    }

    public SearchQueryBuilder removeFilter(Filterable.Type type) {
        // Matches are collected first and then removed, so the set is not changed while it is
        // being streamed.
        List<Filterable> filterList = query.filtersFor(type);

        query.getFilters().removeAll(filterList);
        notifyFilterChanged();
        return this;
    }

    /**
     * Removes all filters of the SearchQuery
     *
     * @return updated SearchQueryBuilder
     */
    public SearchQueryBuilder removeAllFilters() {
        query.getFilters().clear();
        notifyFilterChanged();
        return this;
    }

    public SearchQuery build() {
        return query;
    }

    public SearchQueryBuilder maxBundles(int maxBundles) {
        query.setMaxBundles(maxBundles);
        return this;
    }

    public SearchQueryBuilder bundleOffset(int bundleOffset) {
        query.setBundleOffset(bundleOffset);
        return this;
    }

    public SearchQueryBuilder maxWorkVariants(int maxWorkVariants) {
        query.setMaxWorkVariants(maxWorkVariants);
        return this;
    }

    public SearchQueryBuilder workOffset(int workOffset) {
        query.setWorkOffset(workOffset);
        return this;
    }

    public SearchQueryBuilder setOnFilterChangeListener(OnFilterChangeListener onFilterChangeListener) {
        this.filterChangeListener = onFilterChangeListener;
        return this;
    }

    private List<Filterable> parseQueryFilterForMatches(Query filter) {
        // The rules are nested with FilterQuery innermost; the raw query text goes to the
        // outermost rule's parseQuery, and its result is copied into a new list.
        return new ArrayList<>(new FilterDifficulty(new FilterInstrumentation(new FilterPeriod(
                new FilterComposer(
                        new FilterAuthor(new FilterQuery())))))
                .parseQuery(filter.getName()));
    }

    private void notifyFilterChanged() {
        // Goes through the public setters, so 6 passes through toPositiveOrEmptyString and is
        // stored as "6".
        maxWorkVariants(DEFAULT_MAX_ITEM_COUNT);
        maxBundles(DEFAULT_MAX_ITEM_COUNT);

        if (null != filterChangeListener) {
            filterChangeListener.onFilterChange();
        }
    }

    public interface OnFilterChangeListener {
        void onFilterChange();
    }
}
