/*
 * Drives a search screen: it turns the filters held in a SearchQueryBuilder into store or library
 * searches through SearchService and hands results, progress and errors to the attached
 * SearchView. The type passed in chooses the path: 1 to 3 search the library, any other value
 * searches the store, and 0 alone counts as the store when an item is opened. The view is held as
 * an Optional, so every view call is skipped while no view is attached, though library actions
 * still run. attachView registers on the event bus so bus events start arriving, and detachView
 * unregisters.
 */
package com.telvovan.henle.common.search;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.search.SearchQuery;
import com.telvovan.henle.api.model.search.SearchQueryBuilder;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.search.model.APIEvent;
import com.telvovan.henle.common.search.model.UIEvent;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibrarySyncEvent;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class SearchPresenter implements Presenter, SearchQueryBuilder.OnFilterChangeListener {

    private final LibraryService libraryService;

    private final int type;

    private final SearchService service;

    private final EventBus eventBus;

    /**
     * Empty between detachView and the next attachView, which is why every call into the view goes
     * through ifPresent.
     */
    private Optional<SearchView> view;

    private final SearchQueryBuilder searchQueryBuilder;

    /**
     * Counts attachView calls; with previousViewCounter it tells a reattached view, for example
     * after rotation, from a first one.
     */
    private int viewCounter;

    /**
     * Holds viewCounter as of the last successful result; starting at -1 means nothing counts as
     * rotated before a search has succeeded.
     */
    private int previousViewCounter;

    public SearchPresenter(int type, SearchService service, LibraryService libraryService, SearchQueryBuilder searchQueryBuilder, EventBus eventBus) {

        this.type = type;
        this.view = Optional.empty();
        this.service = service;
        this.eventBus = eventBus;

        this.searchQueryBuilder = searchQueryBuilder;

        // Makes the builder call onFilterChange() on this presenter when its filters change.
        this.searchQueryBuilder.setOnFilterChangeListener(this);
        this.viewCounter = 0;
        this.previousViewCounter = -1;
        this.libraryService = libraryService;
    }

    @Override
    public void attachView(PresenterView view) {
        // Registration lets the Subscribe methods below receive APIEvent, LibraryUpdateEvent and
        // LibrarySyncEvent posts.
        eventBus.register(this);
        this.view = Optional.ofNullable((SearchView) view);
        viewCounter++;
        // Pushes the current filters to the new view straight away so it can redraw them;
        // containsQuery is passed as false here, unlike in onFilterChange().
        this.view.ifPresent(v -> v.notifyFilterChange(false, searchQueryBuilder.build().allFilters()));
    }

    @Override
    public void detachView() {
        eventBus.unregister(this);
        this.view = Optional.empty();
    }


    @Override
    public void destroy() {

    }

    public SearchQueryBuilder getBuilder() {
        return searchQueryBuilder;
    }

    public void clearQuery(){
        searchQueryBuilder.removeFilter(Filterable.Type.QUERY);
        fetchResults();
    }

    /**
     * Worked example: the first attach makes viewCounter 1 with previousViewCounter -1, so false;
     * a success sets previousViewCounter to 1; a second attach makes viewCounter 2, and 2 > 1 with
     * 1 > 0 gives true until the next success.
     */
    protected boolean isRotated(){
        return viewCounter > previousViewCounter && previousViewCounter > 0;
    }

    /**
     * Called from onNext before the view is updated, so a later reattach is measured against the
     * attach that produced these results.
     */
    protected void onSuccess(){
        previousViewCounter = viewCounter;
    }


    /**
     * Bus handler: any APIEvent posted while registered triggers a new fetch.
     */
    @Subscribe
    public void onFilterChange(APIEvent event) {
        fetchResults();
    }

    /**
     * Builder callback: tells the view whether a QUERY filter is among the current filters and,
     * only while a view is attached, posts a UIEvent for other subscribers.
     */
    public void onFilterChange() {

        List<Filterable> filters = searchQueryBuilder.build().allFilters();

        boolean containsQuery = Stream.of(filters).filter(f -> f.getType() == Filterable.Type.QUERY).findFirst().isPresent();

        view.ifPresent(v -> {
            v.notifyFilterChange(containsQuery, filters);
            eventBus.post(new UIEvent());
        });
    }

    public void fetchResults() {

        // Store searches with no filters show the service's empty layout at once, with no request
        // and no progress indicator; library searches always run, since a query without filters
        // matches the whole library.
        SearchQuery query = getBuilder().build();

        // Types 1 to 3 are library searches, everything else searches the store
        if (type == 1 || type == 2 || type == 3) {
            view.ifPresent(view -> view.progress(true));
            searchLibrary();
        } else if (query.getFilterCount() == 0) {
            view.ifPresent(view -> view.showResults(service.getEmptyList()));
        } else {
            view.ifPresent(view -> view.progress(true));
            searchStore();
        }

    }

    private void searchLibrary(){

        // isRotated() lets the service repeat its last query when the view has only been
        // reattached.
        service.librarySearch(type, getBuilder().build(), isRotated())
                .subscribe(new SafeSubscriber<>(new Subscriber<List<LibraryWorkVariant>>() {
                    @Override
                    public void onCompleted() {
                        // Nothing todo here
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.ifPresent(view -> {
                            view.progress(false);
                            view.onError(e.getMessage(), e);
                        });
                    }

                    @Override
                    public void onNext(List<LibraryWorkVariant> searchResult) {
                        onSuccess();
                        view.ifPresent((view) -> {
                            view.progress(false);
                            // The copy widens List<LibraryWorkVariant> to the List<ListItem> that
                            // showResults takes, since Java generics are invariant.
                            view.showResults(new ArrayList<>(searchResult));
                        });
                    }
                }));
    }

    private void searchStore(){

        service.storeSearch(getBuilder().build(), isRotated())
                .subscribe(new SafeSubscriber<>(new Subscriber<List<ListItem>>() {
                    @Override
                    public void onCompleted() {
                        // Nothing todo here
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.ifPresent(view -> {
                            view.progress(false);
                            view.onError(e.getMessage(), e);
                        });
                    }

                    @Override
                    public void onNext(List<ListItem> item) {
                        onSuccess();
                        view.ifPresent((view) -> {
                            view.progress(false);
                            view.showResults(item);
                        });
                    }
                }));
    }

    public boolean isStore() {
        return type == 0;
    }

    /**
     * Chooses by state: a transfer purchase shows transfer options; a downloaded item opens the
     * score, refreshes its timestamp and redraws its row; an item not ready and not already
     * downloading is marked, redrawn and queued; any other item is ignored.
     */
    public void onLibraryWorkVariantSelected(LibraryWorkVariant variant) {
        if ("transfer".equals(variant.getPurchaseType())) {
            view.ifPresent(view -> view.showTransferOptions(variant));
        } else if (variant.isDownloaded()) {
            view.ifPresent(view -> view.gotoScore(variant));
            // The returned library and any error are discarded.
            libraryService.updateTimestamp(variant).subscribe(new SafeSubscriber<>(new Subscriber<List<LibraryWorkVariant>>() {
                @Override
                public void onCompleted() {
                    // Nothing todo here.
                }

                @Override
                public void onError(Throwable e) {
                    // Nothing todo here.
                }

                @Override
                public void onNext(List<LibraryWorkVariant> library) {
                    // Nothing todo here.
                }
            }));
            view.ifPresent(view -> view.update(variant));
        } else if (variant.isNotReady() && !variant.isInProgressOrDownloaded()) {
            // Setting the state before the view update lets the row show downloading at once,
            // before startDownload runs.
            variant.setDownloading();
            view.ifPresent(view -> view.update(variant));
            libraryService.startDownload(variant.getHk(), variant.getPart());
        }
    }

    /**
     * Unlike a selection, this calls download rather than startDownload and skips the state
     * checks.
     */
    public void updateLibrary(LibraryWorkVariant variant) {
        variant.setDownloading();
        libraryService.download(variant.getHk(), variant.getPart());
        view.ifPresent(view -> view.update(variant));
    }

    @Subscribe
    public void updateEvent(LibraryUpdateEvent event) {
        view.ifPresent(view -> view.update(event.getLibraryWorkVariant()));
    }

    @Subscribe
    public void syncEvent(LibrarySyncEvent event) {
        // A finished library sync re-runs the search so the results reflect the updated library.
        fetchResults();
    }

    /**
     * On any non-store screen the caller must pass a LibraryWorkVariant, or the cast throws
     * ClassCastException.
     */
    public void navigateTo(Buyable buyable) {
        if (isStore()) {
            view.ifPresent(view -> view.gotoDetails(buyable));
        } else {
            onLibraryWorkVariantSelected((LibraryWorkVariant) buyable);
        }
    }

    public void remove(LibraryWorkVariant variant) {
        // The row is redrawn right after the removal starts, without waiting for it; only a
        // failure reaches the view, as an error message.
        this.libraryService.removeDownload(variant).subscribe(result -> {
            // Nothing todo here.
        }, e -> this.view.ifPresent(view -> view.onError(e.getMessage(), e)));
        this.view.ifPresent(view -> view.update(variant));
    }



    public void addToPlaylist(LibraryWorkVariant variant) {
        this.view.ifPresent(view -> view.showAddToPlayList(variant));
    }
}
