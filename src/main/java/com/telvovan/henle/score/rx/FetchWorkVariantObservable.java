/*
 * Finds the downloaded work variant after or before a given one and emits a ScoreBookmark that
 * points to it. On subscription call() builds a list, either the sorted library narrowed to
 * variants whose sales-unit key shares the current key's prefix and part, or the playlist's items,
 * by blocking on the service observable, then hands it to the Next or Previous subclass. A found
 * bookmark is always followed by a null, and when nothing is found only nulls arrive, so a
 * consumer that takes the first value gets either the bookmark or null. call() completes the
 * stream after the subclass returns.
 */
package com.telvovan.henle.score.rx;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.rx.SimpleObservable;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.ScoreBookmark;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public abstract class FetchWorkVariantObservable extends SimpleObservable<ScoreBookmark> {

    @Inject
    LibraryService libraryService;
    @Inject
    PlaylistService playlistService;
    private final LibraryWorkVariant libraryWorkVariant;
    private final Playlist playlist;

    public FetchWorkVariantObservable(LibraryWorkVariant libraryWorkVariant, Playlist playlist) {
        // Injection runs first in the constructor, so both services are set before any
        // subscription reaches call().
        ComponentsManager.get().getAppComponent().inject(this);
        this.libraryWorkVariant = libraryWorkVariant;
        this.playlist = playlist;
    }

    @Override
    public void call(Subscriber<? super ScoreBookmark> subscriber) {
        String filterKey = getFilterKey();
        String filterKeyPart = getFilterKeyPart();
        if (isPlaylist()) {
            findForPlaylist(subscriber, getList(filterKey, filterKeyPart), libraryWorkVariant);
        } else {
            find(subscriber, getList(filterKey, filterKeyPart), libraryWorkVariant);
        }

        subscriber.onCompleted();
    }

    /**
     * Blocks the subscribing thread until the service emits its first list. The library branch
     * filters by key and download state; the playlist branch keeps the playlist's order and
     * ignores both key arguments.
     */
    private List<LibraryWorkVariant> getList(String filterKey, String filterKeyPart) {
        if (playlist == null) {
            return libraryService.getSortedLibraryAsObservable(1)
                    .map(libraryWorkVariants ->
                            Stream.of(libraryWorkVariants)
                                    .filter(variant -> variant.getSalesUnitHk().startsWith(filterKey) && variant.getSalesUnitHk().endsWith(filterKeyPart))
                                    .filter(LibraryWorkVariant::isDownloaded)
                                    .collect(Collectors.toList())).toBlocking().first();
        } else {
            return playlistService.getPlaylistItems(playlist)
                    .map(libraryWorkVariants ->
                            Stream.of(libraryWorkVariants)
                                    .filter(LibraryWorkVariant::isDownloaded)
                                    .collect(Collectors.toList())).toBlocking().first();
        }
    }

    /**
     * For a key with three colon-separated parts this is the third part, otherwise the whole key.
     * Example: "A:B_2:C" gives "C".
     */
    @NonNull
    private String getFilterKeyPart() {
        String s = libraryWorkVariant.getSalesUnitHk();
        String[] splitsKey = s.split(":");
        if (splitsKey.length == 3) {
            s = splitsKey[2];
        }
        return s;
    }

    /**
     * For a three-part key, the first part joined to the second part cut at its first underscore:
     * "A:B_2:C" and "A:B:C" both give "A:B". Other keys come back whole, so getList then keeps
     * keys that both start and end with that full key.
     */
    @NonNull
    private String getFilterKey() {
        String s = libraryWorkVariant.getSalesUnitHk();
        String[] splitsKey = s.split(":");
        if (splitsKey.length == 3) {
            if (splitsKey[1].indexOf("_") != -1) {
                s = splitsKey[0] + ":" + splitsKey[1].split("_")[0];
            } else {
                s = splitsKey[0] + ":" + splitsKey[1];
            }
        }
        return s;
    }

    protected abstract void find(Subscriber<? super ScoreBookmark> subscriber, List<LibraryWorkVariant> libraryWorkVariants, LibraryWorkVariant currentLibraryWorkVariant);

    protected abstract void findForPlaylist(Subscriber<? super ScoreBookmark> subscriber, List<LibraryWorkVariant> libraryWorkVariants, LibraryWorkVariant currentLibraryWorkVariant);

    protected boolean isPlaylist() {
        return playlist != null;
    }

    public static class Next extends FetchWorkVariantObservable {

        public Next(LibraryWorkVariant libraryWorkVariant, Playlist playlist) {
            super(libraryWorkVariant, playlist);
        }

        @Override
        protected void find(Subscriber<? super ScoreBookmark> subscriber, List<LibraryWorkVariant> libraryWorkVariants, LibraryWorkVariant currentLibraryWorkVariant) {
            LibraryWorkVariant previous;
            LibraryWorkVariant next;
            // Scans adjacent pairs and stops at size - 1, so the last item has no successor.
            // Matching is by id. Example: ids [4, 7, 9] with current 7 emits the bookmark for 9
            // and then null; current 9 emits only null.
            for (int i = 0; i < libraryWorkVariants.size() - 1; i++) {
                previous = libraryWorkVariants.get(i);
                next = libraryWorkVariants.get(i + 1);

                if (previous.getId() == currentLibraryWorkVariant.getId() &&
                        next.isDownloaded() && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(new ScoreBookmark(next.getHkWithPart(), true));
                    break;
                }
            }
            subscriber.onNext(null);
        }

        @Override
        protected void findForPlaylist(Subscriber<? super ScoreBookmark> subscriber, List<LibraryWorkVariant> libraryWorkVariants,
                                       LibraryWorkVariant currentLibraryWorkVariant) {
            // indexOf relies on equals(), while find compares ids, so here the current variant
            // must equal a list item or only null is sent.
            int position = libraryWorkVariants.indexOf(currentLibraryWorkVariant);
            if (position == -1) {
                subscriber.onNext(null);
                return;
            }
            LibraryWorkVariant next;
            // Steps one place forward. Example: three items with current at index 2: position
            // becomes 3, null is sent, and the closing null follows.
            for (; position < libraryWorkVariants.size() ; ) {
                position++;
                if (position >= libraryWorkVariants.size()) {
                    subscriber.onNext(null);
                    break;
                }
                next = libraryWorkVariants.get(position);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new ScoreBookmark(next.getHkWithPart(), true));
                    break;
                }
            }
            subscriber.onNext(null);
        }
    }


    public static class Previous extends FetchWorkVariantObservable {

        public Previous(LibraryWorkVariant libraryWorkVariant, Playlist playlist) {
            super(libraryWorkVariant, playlist);
        }

        @Override
        protected void find(Subscriber<? super ScoreBookmark> subscriber, List<LibraryWorkVariant> libraryWorkVariants, LibraryWorkVariant currentLibraryWorkVariant) {
            LibraryWorkVariant current;
            LibraryWorkVariant previous;
            // Walks pairs from the end down to index 1, so a current variant at index 0 has no
            // predecessor and only null is sent. Bookmarks in this direction are built with an
            // extra true argument; the predecessor's download state rests on the filtering in
            // getList.
            for (int i = libraryWorkVariants.size() - 1; i > 0; i--) {
                current = libraryWorkVariants.get(i);
                previous = libraryWorkVariants.get(i - 1);

                if (current.getId() == currentLibraryWorkVariant.getId() && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(new ScoreBookmark(previous.getHkWithPart(), true, true));
                    break;
                }
            }
            subscriber.onNext(null);
        }

        @Override
        protected void findForPlaylist(Subscriber<? super ScoreBookmark> subscriber, List<LibraryWorkVariant> libraryWorkVariants, LibraryWorkVariant currentLibraryWorkVariant) {
            int position = libraryWorkVariants.indexOf(currentLibraryWorkVariant);
            if (position == -1) {
                subscriber.onNext(null);
                return;
            }
            LibraryWorkVariant previous;
            // Mirrors Next: steps one place back, and from index 0 position becomes -1, so null is
            // sent and the closing null follows.
            for (; position >= 0; ) {
                position--;
                if (position < 0) {
                    subscriber.onNext(null);
                    break;
                }
                previous = libraryWorkVariants.get(position);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new ScoreBookmark(previous.getHkWithPart(), true, true));
                    break;
                }
            }
            subscriber.onNext(null);
        }
    }
}
