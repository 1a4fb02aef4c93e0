/*
 * Filters a list of library work variants by the filters in a search query and wraps the matches
 * in a new SearchList. The query's filters are grouped by type, and each group becomes one
 * predicate. The group predicates are then joined into a single predicate. That predicate is
 * applied to the input list, which keeps its order.
 */
package com.telvovan.henle.common.search;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.search.SearchQuery;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class LibrarySearchObservable implements Func1<List<LibraryWorkVariant>, SearchList> {

    private final SearchQuery searchQuery;

    public LibrarySearchObservable(SearchQuery searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public SearchList call(List<LibraryWorkVariant> libraryWorkVariants) {

        Map<Filterable.Type, List<Filterable>> groups =
                Stream.of(searchQuery.asList()).collect(Collectors.groupingBy(Filterable::getType, Collectors.toList()));

        // filters of the same type are OR-ed, groups of different types are AND-ed
        Predicate<LibraryWorkVariant> finalFilter = variant -> true;
        for (Filterable.Type type : groups.keySet()) {
            Predicate<LibraryWorkVariant> predicateGroup = Stream.of(groups.get(type))
                    .map(Filterable::getFilterPredicate)
                    .reduce(Predicate.Util::or)
                    .orElse(libraryWorkVariant -> false);

            // The chain starts from an always-true predicate, so a query with no filters passes
            // every variant. A query with two composer filters and one instrument filter yields
            // (c1 OR c2) AND i1.
            finalFilter = Predicate.Util.and(predicateGroup, finalFilter);
        }

        SearchList filtered = new SearchList();
        filtered.updateState(
                Stream.of(libraryWorkVariants).filter(finalFilter).collect(Collectors.toList())
        );

        return filtered;
    }

}
