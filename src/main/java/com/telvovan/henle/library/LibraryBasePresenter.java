/*
 * Shared presenter logic for library lists. A tapped work variant goes either into
 * multi-selection, when the view's action mode is active, or down an open, download or transfer
 * path. The presenter keeps the view's selection count and action mode in step. Subclasses supply
 * the playlist handed over when a score opens and may override the transfer handler. The
 * LibraryService given at construction handles timestamp updates and download requests.
 */
package com.telvovan.henle.library;

import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.ui.ActionModeView;
import com.telvovan.henle.library.sync.LibraryService;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public abstract class LibraryBasePresenter<V extends LibraryBasePresenter.BaseLibraryView> extends BasePresenter<V> {

    private final LibraryService libraryService;

    public LibraryBasePresenter(EventBus eventBus, LibraryService libraryService) {
        super(eventBus);
        this.libraryService = libraryService;
    }

    /**
     * A tap only toggles selection while isActionModeInitialise holds; otherwise it takes the same
     * path as a direct selection.
     */
    public final void onItemClick(LibraryWorkVariant item) {
        if (isActionModeInitialise()) {
            toggleSelection(item);
        } else {
            onLibraryWorkVariantSelected(item);
        }
    }

    /**
     * The branches are checked in order, so purchase type "transfer" wins over download state: a
     * downloaded transfer item goes to doOnTypeTransfer and never opens. An item that matches no
     * branch is ignored.
     */
    public final void onLibraryWorkVariantSelected(final LibraryWorkVariant item) {
        if ("transfer".equals(item.getPurchaseType())) {
            doOnTypeTransfer(item);
        } else if (item.isDownloaded()) {
            Track.openScoreInLibrary(item);
            doOnView(view -> view.openScore(item, getPlaylist()));
            // The result is ignored; failures are swallowed.
            libraryService.updateTimestamp(item)
                    .subscribe(new SafeSubscriber<>(new Subscriber<List<LibraryWorkVariant>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<LibraryWorkVariant> list) {
                        }
                    }));
            view.ifPresent(view -> view.update(item));
        } else if (item.isNotReady()) {
            // An item already in progress is not started again, but its row is still refreshed
            // below.
            if (!item.isInProgressOrDownloaded()) {
                item.setDownloading();
                doOnView(view -> view.update(item));
                libraryService.startDownload(item.getHk(), item.getPart());
            }
            doOnView(view -> view.update(item));
        }
    }

    /**
     * Unlike the not-ready branch above, this has no in-progress check and calls download rather
     * than startDownload. The row is refreshed before and after the request.
     */
    public final void updateLibrary(LibraryWorkVariant item) {
        item.setDownloading();
        doOnView(view -> view.update(item));
        libraryService.download(item.getHk(), item.getPart());
        doOnView(view -> view.update(item));
    }

    /**
     * A null item opens action mode only if none is active. A non-null item must be downloaded and
     * not transferred, and is then selected. Any other item is ignored.
     */
    public final void startActionMode(LibraryWorkVariant item) {
        if (item == null && !isActionModeInitialise()) {
            doOnView(ActionModeView::createNewActionMode);
        } else if (item != null && item.isDownloaded() && !item.isTransferred()) {
            if (!isActionModeInitialise()) {
                doOnView(ActionModeView::createNewActionMode);
            }
            toggleSelection(item);
        }
    }

    /**
     * Transferred items are skipped silently, and items not yet downloaded get a toast instead.
     * After a toggle, a count of zero closes action mode, so deselecting the last item ends it;
     * otherwise the label shows the count, such as "2".
     */
    public final void toggleSelection(LibraryWorkVariant item) {
        if (item.isTransferred()) {
            return;
        }

        if (view.isPresent()) {
            BaseLibraryView view = this.view.get();
            if (!item.isDownloaded()) {
                view.showToast();
                return;
            }

            view.toggleSelectionInAdapter(item);

            final int count = view.getSelectedItemCount();
            if (count == 0) {
                view.finishActionMode();
            } else {
                view.setSelectedCountLabel(String.valueOf(count));
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle transfer purchases.
     */
    public void doOnTypeTransfer(LibraryWorkVariant item) {
    }

    public abstract Playlist getPlaylist();

    /**
     * All three conditions must hold, so a view that returns false from enableActionMode never
     * reaches the selection path of onItemClick.
     */
    public final boolean isActionModeInitialise() {
        return this.view.isPresent() && !view.get().isActionModeNull() && view.get().enableActionMode();
    }

    public interface BaseLibraryView extends PresenterView, ActionModeView<LibraryWorkVariant> {
        void openScore(LibraryWorkVariant item, Playlist playlist);

        void update(LibraryWorkVariant item);

        boolean enableActionMode();

        @Override
        void showToast();
    }
}
