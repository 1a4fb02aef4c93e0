/*
 * Connects the add-to-playlist dialog to PlaylistService and pushes the results to the view
 * through doOnView. Attaching a view loads the cached playlists and shows them. addToPlaylist
 * appends the item's key to the chosen playlist, saves it through edit, and shows the playlists
 * that come back. createAndAddPlaylist creates a titled playlist that already holds the key, then
 * refreshes the list, hides the creation row and closes the dialog. Only the edit path reports
 * failures to the view; the cached load and the create path ignore errors.
 */
package com.telvovan.henle.playlist.add;

import androidx.core.util.Pair;

import com.telvovan.henle.api.model.PlaylistItem;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.playlist.PlaylistService;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class AddItemToPlaylistPresenter extends BasePresenter<AddItemToPlaylistPresenter.View> {

    private final PlaylistService service;

    public AddItemToPlaylistPresenter(EventBus eventBus,
                                      PlaylistService playlistService) {
        super(eventBus);
        service = playlistService;
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);

        // SafeSubscriber enforces the Rx contract, so no callback runs after onCompleted or
        // onError.
        service.getCachedPlaylists().subscribe(new SafeSubscriber<>(new Subscriber<List<Playlist>>() {
            @Override
            public void onNext(List<Playlist> playlists) {
                // Each emission of the cached list replaces the adapter contents.
                doOnView(presenterView -> presenterView.showPlaylists(playlists));
            }

            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) { }
        }));
    }

    public void addToPlaylist(PlaylistItem playlistItem, Playlist playlist) {
        // The playlist object is changed before the save starts, so the caller's instance already
        // holds the key whatever the outcome of edit.
        playlist.addItemHk(playlistItem.getHkWithPart());
        service.edit(playlist).subscribe(new SafeSubscriber<>(new Subscriber<Pair<List<LibraryWorkVariant>, List<Playlist>>>() {
            @Override
            public void onNext(Pair<List<LibraryWorkVariant>, List<Playlist>> listListPair) {
                doOnView(view -> {
                    // Only the playlist half of the returned pair is shown; the library work
                    // variants are not used here.
                    view.showPlaylists(listListPair.second);
                });
            }

            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                doOnView(view -> view.onError("Failed to save playlist", e));
            }
        }));
    }

    public void createAndAddPlaylist(String title, PlaylistItem playlistItem) {
        // The new playlist is created with the item's key, so no separate add step follows.
        service.add(title, playlistItem.getHkWithPart()).subscribe(new SafeSubscriber<>(new Subscriber<List<Playlist>>() {
            @Override
            public void onNext(List<Playlist> playlists) {
                doOnView(view -> {
                    view.enableAddPlaylistButton();
                    view.showPlaylists(playlists);
                    view.finishFragment();
                });
            }

            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) { }
        }));
    }

    /**
     * View callbacks the presenter drives, on top of PresenterView's onError.
     */
    public interface View extends PresenterView {
        void showPlaylists(List<Playlist> playLists);
        void enableAddPlaylistButton();
        void finishFragment();
    }
}
