/*
 * Runs store searches against the remote search API and library searches over the cached library,
 * turning each result into the flat row list the search view shows. Both paths share one
 * SearchList and one previousSearchQuery, so a query equal to the last requested one, or a
 * rotation that repeats it, returns the stored list without new work. Store requests run on a new
 * thread and library filtering on the io scheduler; both deliver on the Android main thread.
 */
package com.telvovan.henle.common.search;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.search.SearchQuery;
import com.telvovan.henle.common.search.model.BottomLibraryList;
import com.telvovan.henle.common.search.model.BottomStoreList;
import com.telvovan.henle.common.search.model.BundleCount;
import com.telvovan.henle.common.search.model.LoadMoreBundles;
import com.telvovan.henle.common.search.model.LoadMoreWorkVariants;
import com.telvovan.henle.common.search.model.WorkVariantCount;
import com.telvovan.henle.common.utils.LocalisationUtils;
import com.telvovan.henle.library.sync.LibraryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchService {

    private final LibraryService libraryService;

    private final SearchList searchList;

    private final ParseFunctionApi parseApi;

    /**
     * Last query requested by either search kind; volatile because worker threads write it and the
     * calling thread reads it.
     */
    private volatile SearchQuery previousSearchQuery;

    public SearchService(ParseFunctionApi parseApi, LibraryService libraryService) {

        this.libraryService = libraryService;

        this.searchList = new SearchList();

        this.parseApi = parseApi;
    }


    public Observable<List<ListItem>> storeSearch(SearchQuery search, boolean rotation) {

        SearchQueryAdapter adapter = SearchQueryAdapter.get(search, previousSearchQuery);

        SearchQuery searchQuery = adapter.rotation(rotation);

        // An unchanged query returns the stored list at once; with no filters nothing is requested
        // and previousSearchQuery keeps its value.
        if(adapter.areNotEqual()) {

            if (searchQuery.getFilterCount() == 0) {
                return Observable.just(forStoreSearch(searchList));
            }

            // A private copy is recorded so the reference checks below can tell whether this
            // request is still the newest.
            SearchQuery requestedQuery = new SearchQuery(searchQuery);
            previousSearchQuery = requestedQuery;

            return parseApi.search(LocalisationUtils.getSupportedLanguage(), searchQuery.asSearchRequest())
                    .map(response -> {
                        synchronized (searchList) {
                            // Only the newest request writes the shared list: if a later
                            // storeSearch has replaced previousSearchQuery, this stale response is
                            // dropped and the current list is rendered instead.
                            if (previousSearchQuery == requestedQuery) {
                                searchList.update(response.getResult());
                            }
                            return forStoreSearch(searchList);
                        }
                    })
                    .doOnError(error -> {
                        // Clearing the record on failure makes the next call with the same query
                        // differ from it, so the request is sent again rather than served from the
                        // stored list.
                        if (previousSearchQuery == requestedQuery) {
                            previousSearchQuery = null;
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return Observable.just(forStoreSearch(searchList));
    }

    public Observable<List<LibraryWorkVariant>> librarySearch(int scope, SearchQuery search, boolean rotation) {

        // The filtering runs inside map so it happens on the io scheduler; the rows are then
        // narrowed to LibraryWorkVariant, which drops the BottomLibraryList footer, and sorted
        // with scope - 1, so scope 1 to 3 becomes 0 to 2.
        return Observable.just(search)
                .map(query -> {
                    SearchQueryAdapter searchQueryAdapter = SearchQueryAdapter.get(query, previousSearchQuery);

                    SearchQuery searchQuery = searchQueryAdapter.rotation(rotation);

                    if (searchQueryAdapter.areNotEqual()) {
                        previousSearchQuery = new SearchQuery(searchQuery);
                        // The whole cached library is filtered and then stored in the shared list
                        // so an unchanged query can reuse it.
                        SearchList filteredLibrary = search(searchQuery, libraryService.getCache());
                        searchList.update(filteredLibrary);
                        return forLibrary(filteredLibrary);
                    }

                    return forLibrary(searchList);
                })
                .map(workVariants -> Stream.of(workVariants).filter(workVariant -> workVariant instanceof LibraryWorkVariant).toList())
                .map(list -> libraryService.getSortedLibrary(scope - 1, Stream.of(list).map(workVariant -> (LibraryWorkVariant) workVariant).collect(Collectors.toList())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    private SearchList search(SearchQuery searchQuery, List<LibraryWorkVariant> library) {

        Map<Filterable.Type, List<Filterable>> allFilters = Stream.of(searchQuery.asList()).collect(Collectors.groupingBy(Filterable::getType, Collectors.toList()));

        // Worked example: two filters of type A and one of type B give (a1 or a2) and b; a query
        // with no filters leaves this always-true predicate, so every item passes.
        Predicate<LibraryWorkVariant> libraryPredicate = workVariant -> true;

        // Filters of the same type are OR-ed, different types are AND-ed
        for (Filterable.Type t : Objects.requireNonNull(allFilters).keySet()) {

            Predicate<LibraryWorkVariant> filterPredicate = Stream.of(Objects.requireNonNull(allFilters.get(t)))
                    .map(Filterable::getFilterPredicate)
                    .reduce(Predicate.Util::or)
                    .orElse(x -> false);

            libraryPredicate = Predicate.Util.and(Objects.requireNonNull(filterPredicate), libraryPredicate);
        }

        SearchList filteredLibrary = new SearchList();

        filteredLibrary.updateState(
                Objects.requireNonNull(Stream.of(library)
                        .filter(libraryPredicate)
                        .collect(Collectors.toList())));

        return filteredLibrary;
    }


    /**
     * Renders a fresh SearchList, leaving the shared one untouched.
     */
    public List<ListItem> getEmptyList() {
        return forStoreSearch(new SearchList());
    }


    /**
     * Row order: bundle count, bundles, an optional load-more-bundles row, work variant count,
     * work variants, an optional load-more-variants row and the store footer, so even an empty
     * list has three rows.
     */
    private List<ListItem> forStoreSearch(SearchList searchList) {

        List<ListItem> items = new ArrayList<>();
        items.add(new BundleCount(searchList.getTotalBundleCount()));
        items.addAll(searchList.getBundles());

        if (!searchList.isAllBundlesLoaded()) {
            items.add(new LoadMoreBundles());
        }

        items.add(new WorkVariantCount(searchList.getTotalWorkVariantCount()));
        items.addAll(searchList.getWorkVariants());

        if (!searchList.isAllWorkVariantsLoaded()) {
            items.add(new LoadMoreWorkVariants());
        }

        items.add(new BottomStoreList());

        return items;
    }

    /**
     * Work variants followed by the library footer row.
     */
    private List<ListItem> forLibrary(SearchList library) {

        List<ListItem> items = new ArrayList<>(library.getWorkVariants());
        items.add(new BottomLibraryList());

        return items;
    }
}
