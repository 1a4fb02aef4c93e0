/*
 * Keeps the current playlist and drives the items screen through its View interface. attachView
 * loads the playlist's items, commitChanges writes the adapter's order back through
 * PlaylistService.edit as a comma-joined hk string, and delete removes the playlist. setPlaylist
 * must be called before attachView, or nothing is loaded. Otto subscriptions refresh single items
 * on library update and sync-error events.
 */
package com.telvovan.henle.playlist.items;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.annimon.stream.Stream;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.LibraryBasePresenter;
import com.telvovan.henle.library.sync.LibraryErrorEvent;
import com.telvovan.henle.library.sync.LibraryUpdateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

/**
 * Holds the playlist shown on screen and loads, saves and deletes it through PlaylistService.
 * Load, save and delete errors are reported to the view.
 */
public class PlaylistItemPresenter extends LibraryBasePresenter<PlaylistItemPresenter.View> {

    private final PlaylistService service;
    private Playlist playlist;

    public PlaylistItemPresenter(EventBus eventBus, PlaylistService service) {
        super(eventBus, service.libraryService);
        this.service = service;
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);
        // Without a playlist there is nothing to load; the activity sets it in onCreate, before
        // onStart attaches the view.
        if (playlist == null) {
            return;
        }
        // Each attach starts a new load, so coming back from the background reloads the list from
        // the service.
        service.getPlaylistItems(playlist).subscribe(new SafeSubscriber<>(new Subscriber<List<LibraryWorkVariant>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                doOnView(v -> v.onError("Failed to load playlist items", e));
            }

            @Override
            public void onNext(List<LibraryWorkVariant> list) {
                doOnView(view -> view.showItems(list));
            }
        }));
    }

    @Subscribe
    public void updateEvent(LibraryUpdateEvent event) {
        // The bus event carries one changed variant, which the activity replaces in its adapter.
        doOnView(view -> view.update(event.getLibraryWorkVariant()));
    }

    @Override
    public void doOnTypeTransfer(LibraryWorkVariant libraryWorkVariant) {
        super.doOnTypeTransfer(libraryWorkVariant);
        doOnView(v -> v.showTransferOptions(libraryWorkVariant));
    }

    @Subscribe
    public void syncErrorEvent(LibraryErrorEvent event) {
        // Only events tied to a variant refresh a row; the error is reported in every case, and
        // any exception thrown while reporting it is dropped.
        if (event.hasLibraryWorkVariant()) {
            doOnView(view -> view.update(event.getLibraryWorkVariant()));
        }
        try {
            doOnView(v -> v.onError("Library sync error", event.getThrowable()));
        } catch (Exception ignored) {

        }
    }

    public void invokeRenameLayout() {
        doOnView(view -> view.showRenameFragment(playlist));
    }

    public void invokeDeleteConfirmationDialog() {
        doOnView(view -> view.showDeleteDialog(playlist));
    }

    public void delete(Playlist playlist) {
        // The argument, not the stored field, is deleted and then passed to onDelete together with
        // the list the service returns.
        service.delete(playlist).subscribe(new SafeSubscriber<>(new Subscriber<List<Playlist>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                doOnView(v -> v.onError("Failed to delete playlist", e));
            }

            @Override
            public void onNext(List<Playlist> playlists) {
                doOnView(view -> view.onDelete(playlist, playlists));
            }
        }));
    }

    public void commitChanges(List<LibraryWorkVariant> items) {
        doOnView(view -> {
            List<String> hks = new ArrayList<>();
            Stream.of(items).forEach(item -> {
                hks.add(item.getHkWithPart());
            });
            // Joins the hk values in list order, so "a", "b", "c" become "a,b,c"; an empty list
            // gives an empty string.
            AtomicReference<String> itemHks = new AtomicReference<>("");
            Stream.of(hks).forEach(s -> {
                if (TextUtils.isEmpty(itemHks.get())) {
                    itemHks.set(s);
                } else {
                    itemHks.set(itemHks.get() + "," + s);
                }
            });

            playlist.setTitle(playlist.getTitle());
            playlist.setItemHks(itemHks.get());

            // The first list of the result pair is the refreshed item list passed to onSaved, and
            // the second is not used here. Results and errors go to the view captured when the
            // save began.
            service.edit(playlist).subscribe(new SafeSubscriber<>(new Subscriber<Pair<List<LibraryWorkVariant>, List<Playlist>>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.onError("Failed to save playlist", e);
                }

                @Override
                public void onNext(Pair<List<LibraryWorkVariant>, List<Playlist>> pair) {
                    view.onSaved(playlist, pair.first);
                }
            }));
        });
    }

    @Override
    public Playlist getPlaylist() {
        return playlist;
    }

    /**
     * Only stores the reference; items are loaded on the next attachView.
     */
    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    public interface View extends LibraryBasePresenter.BaseLibraryView {

        void showRenameFragment(Playlist playlist);

        void showItems(List<LibraryWorkVariant> libraryWorkVariants);

        void onDelete(Playlist playlist, List<Playlist> playlists);

        void showDeleteDialog(Playlist playlist);

        void onSaved(Playlist playlist, List<LibraryWorkVariant> items);

        void showTransferOptions(LibraryWorkVariant libraryWorkVariant);


    }

}
