/*
 * Holds one mutable SearchCriteria, created fresh in the constructor, so the getter returns a
 * non-null object until a caller passes null to the setter.
 */
package com.telvovan.henle.common.dagger;

import com.telvovan.henle.api.model.search.SearchCriteria;

@SuppressWarnings("unused")
public final class Config {
    private SearchCriteria searchCriteria;

    public Config() {
        this.searchCriteria = new SearchCriteria();
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
