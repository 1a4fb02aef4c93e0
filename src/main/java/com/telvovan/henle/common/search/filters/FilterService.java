/*
 * Builds the filter sections for one search from the library service's cache.
 */
package com.telvovan.henle.common.search.filters;

import android.content.Context;

import com.telvovan.henle.api.model.search.SearchCriteria;
import com.telvovan.henle.library.sync.LibraryService;

import java.util.List;

import rx.Observable;

public class FilterService {

    private final Context context;
    private final int type;
    private final SearchCriteria searchCriteria;
    private final LibraryService libraryService;

    public FilterService(Context context, int type, SearchCriteria searchCriteria, LibraryService libraryService) {
        this.type = type;
        this.context = context;
        this.searchCriteria = searchCriteria;
        this.libraryService = libraryService;
    }

    public Observable<List<FilterSection>> getFilters() {
        // Observable.just evaluates getCache when getFilters is called, not on subscription.
        // FilterSectionFunc then runs on that snapshot when the observable is subscribed.
        return Observable.just(libraryService.getCache())
                .map(new FilterSectionFunc(context, type, searchCriteria));
    }
}
