/*
 * Pairs the query just built with the last one the service requested, so a reattached view can
 * repeat the previous search and the service can skip a query that has not changed.
 */
package com.telvovan.henle.common.search;

import com.telvovan.henle.api.model.search.SearchQuery;

public final class SearchQueryAdapter {

    private SearchQuery searchQuery;

    private final SearchQuery previousSearchQuery;

    private SearchQueryAdapter(SearchQuery searchQuery, SearchQuery previousSearchQuery){

        this.searchQuery = searchQuery;
        this.previousSearchQuery = previousSearchQuery;
    }

    public static SearchQueryAdapter get(SearchQuery searchQuery, SearchQuery previousSearchQuery) {
        return new SearchQueryAdapter(searchQuery, previousSearchQuery);
    }


    public SearchQuery rotation(boolean rotation) {
        if(rotation && previousSearchQuery != null){
            searchQuery = new SearchQuery(previousSearchQuery);
        }
        return searchQuery;
    }

    /**
     * Call after rotation(), since that may replace the query compared here.
     */
    public boolean areNotEqual() {
        return !this.searchQuery.equals(this.previousSearchQuery);
    }

}
