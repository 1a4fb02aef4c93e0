/*
 * Builds the list of library bundles for one tab of the library screen and sends it to the view,
 * and rebuilds it when bus events arrive. fetchPurchases passes the observable from
 * getListOfBundles to the base class's run helper, whose callback hands the list to showResults.
 * Sync events, and error events that carry no variant, call fetchPurchases again; progress events
 * show or hide the loader. The position given at construction picks the ordering: 1 sorts by
 * composer, any other value by instrumentation.
 */
package com.telvovan.henle.library.bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.library.LibraryBundle;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.library.LibraryBasePresenter;
import com.telvovan.henle.library.LibraryMainFragment;
import com.telvovan.henle.library.sync.LibraryErrorEvent;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibrarySyncEvent;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import rx.Observable;

public class LibraryBundlePresenter extends LibraryBasePresenter<LibraryBundlePresenter.View> {
    /**
     * Tab index fixed at construction; 1 selects composer ordering for both variants and bundles,
     * and any other value selects instrumentation ordering.
     */
    private final int position;
    private final LibraryService libraryService;

    public LibraryBundlePresenter(int position, LibraryService libraryService, EventBus eventBus) {
        super(eventBus, libraryService);
        this.position = position;
        this.libraryService = libraryService;
    }

    /**
     * Recomputes the bundles from the service cache and shows them. Sync events and error events
     * without a variant both end up here.
     */
    public void fetchPurchases() {
        run(getListOfBundles(), list -> doOnView(view -> view.showResults(list)));
    }

    /**
     * The list is built inside map, so the cache is read when the observable is subscribed to, not
     * when this method is called.
     */
    private Observable<List<LibraryBundle>> getListOfBundles() {
        return Observable.just(position)
                .map(integer -> {
                    // Sorts a new list rather than the collection returned by the service, so the
                    // cache's own order is left as it was.
                    List<LibraryWorkVariant> variantList = new ArrayList<>(libraryService.getCache());
                    // Variants are sorted before grouping, so each bundle's variant list keeps
                    // this order, because variants are added in list order.
                    Collections.sort(
                            variantList,
                            integer == 1 ? LibraryWorkVariant.COMPOSER_COMPARATOR
                                    : LibraryWorkVariant.INSTRUMENTATION_COMPARATOR
                    );
                    // Collects the distinct titles: variants titled A, B, A give {A, B}. A set has
                    // no defined order, which is why bundleList is sorted again at the end.
                    List<String> bundleTitles = Stream.of(Objects.requireNonNull(
                            (Set<String>) Stream.of(variantList)
                                    .map(LibraryWorkVariant::getBundleTitle)
                                    .collect(Collectors.toSet())))
                            .toList();
                    List<LibraryBundle> bundleList = new ArrayList<>();
                    // Each title scans the whole variant list, so the work grows with the number
                    // of titles times the number of variants.
                    Stream.of(bundleTitles).forEach(bundleTitle -> {
                        List<LibraryWorkVariant> workVariants = new ArrayList<>();
                        for (LibraryWorkVariant variant : variantList) {
                            // Null titles on either side are skipped, so a variant without a
                            // bundle title ends up in no bundle.
                            if (bundleTitle != null
                                    && variant.getBundleTitle() != null
                                    && bundleTitle.equals(variant.getBundleTitle())) {
                                workVariants.add(variant);
                            }
                        }
                        // A null title from the set yields no bundle at all.
                        if (bundleTitle != null) {
                            bundleList.add(new LibraryBundle(bundleTitle, workVariants));
                        }

                    });
                    // Tests the field rather than the lambda's integer; both hold the same value.
                    if (position == 1) {
                        Collections.sort(bundleList, LibraryBundle.COMPOSER_COMPARATOR);
                    } else {
                        Collections.sort(bundleList, LibraryBundle.INSTRUMENTATION_COMPARATOR);
                    }

                    return bundleList;
                });

    }


    @Subscribe
    public void syncEvent(LibrarySyncEvent event) {
        fetchPurchases();
    }

    @Subscribe
    public void progressVisibility(LibraryMainFragment.ProgressEvent event) {
        if (event.isVisible) doOnView(View::showLoader);
        else doOnView(View::hideLoader);
    }

    @Subscribe
    public void updateEvent(LibraryUpdateEvent event) {
    }

    @Subscribe
    public void syncErrorEvent(LibraryErrorEvent event) {
        // A variant-specific error passes that variant to view.update; otherwise the whole list is
        // rebuilt.
        if (event.hasLibraryWorkVariant()) {
            doOnView(view -> view.update(event.getLibraryWorkVariant()));
        } else fetchPurchases();
        // The error is reported after the update or refetch has been started, and any exception
        // thrown while dispatching it is caught and dropped.
        try {
            doOnView(view -> view.onError("Library sync error", event.getThrowable())
            );
        } catch (Exception ignored) {
        }
    }

    public void onClick(LibraryBundle bundle) {
        view.ifPresent(view -> view.openWorkVariants(bundle));
    }

    @Override
    public Playlist getPlaylist() {
        return null;
    }

    /**
     * Callbacks the presenter drives; showResults receives bundles already ordered for this tab.
     */
    public interface View extends LibraryBasePresenter.BaseLibraryView {
        void showMessage(String s);

        void openWorkVariants(LibraryBundle bundle);

        void showResults(List<LibraryBundle> bundleList);

        void showLoader();

        void hideLoader();
    }
}
