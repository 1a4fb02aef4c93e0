/*
 * Presents one library category, chosen by position, to a View. It loads the sorted list from
 * LibraryService and reacts to Otto bus events. Sync events reload the list. Update and error
 * events refresh one item or the whole list. Progress events show or hide the loader. Transfer
 * events either remove a transferred purchase through UserService or open the store. View calls go
 * through doOnView or view.ifPresent, which the base presenter provides.
 */
package com.telvovan.henle.library;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.parse.SuccessMessage;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryErrorEvent;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.sync.LibrarySyncEvent;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class LibraryPresenter extends LibraryBasePresenter<LibraryPresenter.View> {

    /**
     * This is the category index passed to getSortedLibrary, and it stays fixed for the
     * presenter's lifetime.
     */
    private final int position;
    private final LibraryService libraryService;
    private final UserService userService;

    public LibraryPresenter(int position, LibraryService libraryService, UserService userService, EventBus bus) {
        super(bus, libraryService);
        this.position = position;
        this.libraryService = libraryService;
        this.userService = userService;

    }

    public void fetchPurchases() {
        // run, from the base presenter, hands the loaded list to the lambda, which passes it to
        // the view's showResults.
        run(libraryService.getSortedLibrary(position),
                workVariants -> doOnView(view -> view.showResults(workVariants)));
    }

    @Subscribe
    public void updateEvent(LibraryUpdateEvent event) {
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
        // If the error names a single variant, only that row is refreshed; otherwise the whole
        // list is reloaded.
        if (event.hasLibraryWorkVariant()) {
            doOnView(view -> view.update(event.getLibraryWorkVariant()));
        } else {
            fetchPurchases();
        }

        // Any exception thrown while reporting the error to the view is caught here, so the
        // refresh above still stands.
        try {
            doOnView(view -> view.onError("Library sync error", event.getThrowable()));
        } catch (Exception ignored) {

        }
    }


    @Subscribe
    public void removeTransferFromLibrary(RemoveItemEvent event) {
        // SafeSubscriber routes an exception thrown in onNext to onError. A response that is not
        // successful changes nothing and shows no message.
        userService.removeTransferredPurchase(event.getWorkVariant()).subscribe(new SafeSubscriber<>(new Subscriber<SuccessMessage>() {
            @Override
            public void onNext(SuccessMessage successMessage) {
                if (successMessage.isSuccessful()) {
                    view.ifPresent(o -> o.removedTransferredItem(event.getWorkVariant()));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.ifPresent(view -> view.showMessage(e.getMessage()));
            }
        }));
    }

    @Subscribe
    public void openStore(OpenStoreEvent event) {
        view.ifPresent(view -> view.openStore(event.getWorkVariant()));
    }

    /**
     * Runs the base handling first, then asks the view to offer transfer options for this variant.
     */
    @Override
    public void doOnTypeTransfer(LibraryWorkVariant libraryWorkVariant) {
        super.doOnTypeTransfer(libraryWorkVariant);
        doOnView(view -> view.showTransferOptions(libraryWorkVariant));
    }

    /**
     * Removes the local download, then redraws that row so it shows its new state.
     */
    public void remove(LibraryWorkVariant workVariant) {
        libraryService.removeDownload(workVariant);
        doOnView(view -> view.update(workVariant));
    }

    public void addToPlaylist(LibraryWorkVariant workVariant) {
        doOnView(view -> view.showAddToPlayList(workVariant));
    }

    @Override
    public Playlist getPlaylist() {
        return null;
    }


    public interface View extends LibraryBasePresenter.BaseLibraryView {
        void showResults(List<LibraryWorkVariant> workVariants);

        void hideLoader();

        void showLoader();

        void showTransferOptions(LibraryWorkVariant workVariant);

        void showMessage(String s);

        void showAddToPlayList(LibraryWorkVariant libraryWorkVariant);

        void removedTransferredItem(LibraryWorkVariant workVariant);

        void openStore(LibraryWorkVariant workVariant);
    }

}
