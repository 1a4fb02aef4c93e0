/*
 * Loads filter sections from FilterService, passes them to the attached view, and exposes the
 * query builder that the filter rows share.
 */
package com.telvovan.henle.common.search.filters;

import com.telvovan.henle.api.model.search.SearchQueryBuilder;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;

import java.util.List;

public class FilterPresenter extends BasePresenter<FilterPresenter.View> {

    private FilterService service;
    private SearchQueryBuilder builder;

    public FilterPresenter(SearchQueryBuilder builder, FilterService service) {
        super(null);
        this.builder = builder;
        this.service = service;
    }

    public void fetchFilters() {
        // The base presenter's run handles the observable; for each emitted list, doOnView calls
        // updateList on the view.
        run(service.getFilters(),
                sectionList -> doOnView(view -> view.updateList(sectionList)));
    }

    public SearchQueryBuilder getBuilder() {
        return builder;
    }

    public interface View extends PresenterView {
        void updateList(List<FilterSection> filterSections);
    }
}
