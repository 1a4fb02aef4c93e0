/*
 * Loads library work variants for the list screen and reacts to library events posted on the event
 * bus, pushing results to the attached View. Data comes either from a given bundle or, when none
 * is given, from the library service's cache sorted by recency. Sync, update and error events
 * refresh the whole list or a single row, and removal, store and transfer requests are forwarded
 * to the user service or the view.
 */
package com.telvovan.henle.library.workvariant;

import com.annimon.stream.Stream;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.library.LibraryBundle;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.parse.SuccessMessage;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.LibraryBasePresenter;
import com.telvovan.henle.library.LibraryMainFragment;
import com.telvovan.henle.library.events.OpenStoreEvent;
import com.telvovan.henle.library.events.RemoveItemEvent;
import com.telvovan.henle.library.sync.LibraryErrorEvent;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibrarySyncEvent;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class LibraryWorkVariantPresenter extends LibraryBasePresenter<LibraryWorkVariantPresenter.View> {

    private final LibraryService libraryService;
    private final UserService userService;
    /**
     * When null, the presenter shows the whole library; otherwise only this bundle's work
     * variants.
     */
    private final LibraryBundle bundle;

    public interface View extends LibraryBasePresenter.BaseLibraryView {

        void showLoader();

        void hideLoader();

        void showTransferOptions(LibraryWorkVariant workVariant);

        void showMessage(String s);

        void showAddToPlayList(LibraryWorkVariant workVariant);

        void removedTransferredItem(LibraryWorkVariant workVariant);

        void openStore(LibraryWorkVariant workVariant);

        void showResults(List<LibraryWorkVariant> items);
    }

    public LibraryWorkVariantPresenter(LibraryService libraryService, UserService userService, EventBus eventBus, LibraryBundle bundle) {
        super(eventBus, libraryService);
        this.libraryService = libraryService;
        this.userService = userService;
        this.bundle = bundle;
    }

    public void fetchPurchases() {
        if (bundle == null) {
            // The cache is copied into a new list before sorting, so the sort never reorders the
            // service's own collection; this branch loads through run, while the bundle branch
            // shows results at once.
            run(Observable.just(new ArrayList<LibraryWorkVariant>())
                    .map(list -> {
                        list.addAll(libraryService.getCache());
                        Collections.sort(list, LibraryWorkVariant.RECENT_COMPARATOR);
                        return list;
                    }), items -> doOnView(view -> view.showResults(items)));
        } else {
            // Each element is cast to LibraryWorkVariant; an element of another type would throw
            // ClassCastException.
            doOnView(view -> view.showResults(Stream.of(bundle.getWorkVariants())
                    .map(workVariant -> (LibraryWorkVariant) workVariant)
                    .toList()));
        }
    }

    @Subscribe
    public void updateEvent(LibraryUpdateEvent event) {
        // Redraws just the row of the changed item instead of reloading the list.
        doOnView(view -> view.update(event.getLibraryWorkVariant()));
    }

    @Subscribe
    public void syncEvent(LibrarySyncEvent event) {
        fetchPurchases();
    }

    @Subscribe
    public void progressVisibility(LibraryMainFragment.ProgressEvent event) {
        if (event.isVisible) {
            doOnView(View::showLoader);
        } else {
            doOnView(View::hideLoader);
        }
    }

    @Subscribe
    public void syncErrorEvent(LibraryErrorEvent event) {
        // A failure tied to one item redraws that row; otherwise the whole list is reloaded, and
        // in both cases the error is then reported to the view.
        if (event.hasLibraryWorkVariant()) {
            doOnView(view -> view.update(event.getLibraryWorkVariant()));
        } else {
            fetchPurchases();
        }
        try {
            doOnView(view -> view.onError("Library sync error", event.getThrowable()));
        } catch (Exception ignored) {
        }
    }

    @Subscribe
    public void removeTransferFromLibrary(RemoveItemEvent event) {
        userService.removeTransferredPurchase(event.getWorkVariant())
                .subscribe(new SafeSubscriber<>(new Subscriber<SuccessMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.ifPresent(v -> v.showMessage(e.getMessage()));
            }

            @Override
            public void onNext(SuccessMessage success) {
                // The view removes the row only when the response reports success; an error shows
                // its message instead.
                if (success.isSuccessful()) {
                    view.ifPresent(v -> v.removedTransferredItem(event.getWorkVariant()));
                }
            }
        }));
    }

    @Subscribe
    public void openStore(OpenStoreEvent event) {
        view.ifPresent(v -> v.openStore(event.getWorkVariant()));
    }

    @Override
    public void doOnTypeTransfer(LibraryWorkVariant item) {
        // Keeps the base class behaviour and then opens the transfer options for the item.
        super.doOnTypeTransfer(item);
        doOnView(view -> view.showTransferOptions(item));
    }

    public void remove(LibraryWorkVariant workVariant) {
        // The row is updated right after the removal is started, not when it finishes; only
        // failures from the service are reported, as an error carrying the exception's message.
        libraryService.removeDownload(workVariant).subscribe(result -> {
            // Nothing todo here.
        }, e -> doOnView(view -> view.onError(e.getMessage(), e)));
        doOnView(view -> view.update(workVariant));
    }

    public void addToPlaylist(LibraryWorkVariant workVariant) {
        doOnView(view -> view.showAddToPlayList(workVariant));
    }

    @Override
    public Playlist getPlaylist() {
        // Returns no playlist for this list.
        return null;
    }
}
