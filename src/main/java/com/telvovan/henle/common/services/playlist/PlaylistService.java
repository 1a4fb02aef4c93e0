/*
 * Keeps the user's playlists in an in-memory PlaylistCache that is backed by a GsonCache file
 * under the key "playlist", and reconciles them with the server through ParseFunctionApi. A sync
 * loads the file, then uploads local state if it is flagged as needing sync and otherwise fetches
 * from the server. The result is sorted, written back with the flag cleared, set as the in-memory
 * cache, and announced with a PlaylistUpdateEvent. Local changes (add, delete, edit) change the
 * in-memory cache first and then pass through returnPlaylistsOnAction. add, delete and clearCache
 * read playlistCache directly, so a load or sync must have run before them.
 */
package com.telvovan.henle.common.services.playlist;

import androidx.core.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.parse.request.UpdatePlaylists;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.utils.NetworkUtils;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.playlist.PlaylistCache;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class PlaylistService {

    private static final String PLAYLIST = "playlist";
    private final ParseFunctionApi parseApi;
    private final GsonCache gsonCache;
    public final LibraryService libraryService;
    private final NetworkUtils.Manager networkUtils;
    private final EventBus eventBus;
    /**
     * This is null until loadFileCacheToMemory or a sync runs, and getCachedPlaylists and edit
     * test for null to decide whether to load first.
     */
    private PlaylistCache playlistCache;

    public PlaylistService(ParseFunctionApi parseApi, GsonCache gsonCache,
            LibraryService libraryService, NetworkUtils.Manager networkUtils,
            EventBus eventBus) {
        this.parseApi = parseApi;
        this.gsonCache = gsonCache;
        this.libraryService = libraryService;
        this.networkUtils = networkUtils;
        this.eventBus = eventBus;
    }

    /**
     * Each subscription re-reads the file and replaces the in-memory cache with its contents. A
     * missing or unreadable file (IOException) gives an empty cache instead of an error.
     */
    public Observable<PlaylistCache> loadFileCacheToMemory() {
        return Observable.just(gsonCache)
                .map(gsonCache -> {
                    try {
                        playlistCache = gsonCache.fromFile(PLAYLIST, PlaylistCache.class);
                    } catch (IOException e) {
                        playlistCache = new PlaylistCache();
                    }
                    return playlistCache;
                });
    }

    public Observable<List<Playlist>> syncPlaylists() {
        return loadFileCacheToMemory().flatMap(cache -> {
            // Edits made offline are uploaded instead of fetched, so the server copy does not
            // replace them.
            if (cache.isRequiresSync()) {
                return parseApi.updatePlaylists(new UpdatePlaylists(cache.get()));
            } else {
                return parseApi.getPlaylists();
            }
        }).map(ParseObject::getResult)
                .map(this::sort)
                .map(it -> persist(it, false))
                .map(this::updateInMemCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<Playlist> updateInMemCache(List<Playlist> playlists) {
        playlistCache = new PlaylistCache(playlists, false);
        eventBus.post(new PlaylistUpdateEvent(playlists));
        return playlists;
    }

    /**
     * Write failures are ignored and the list is returned either way, so this can sit in a map
     * chain.
     */
    private List<Playlist> persist(List<Playlist> playlists, boolean requiresSync) {
        try {
            gsonCache.writeToFile(PLAYLIST,
                    new PlaylistCache(playlists, requiresSync), PlaylistCache.class);
        } catch (IOException ignored) {
        }
        return playlists;
    }

    /**
     * Check if there is a cache of playlists, if there isn't performs a sync
     */
    public Observable<List<Playlist>> getCachedPlaylists() {
        if (playlistCache == null) {
            return syncPlaylists()
                    .map(this::sort)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.just(playlistCache.get())
                    .map(this::sort);
        }
    }

    private List<Playlist> sort(List<Playlist> playlists) {
        Collections.sort(playlists, Playlist.COMPARATOR);
        return playlists;
    }

    public Observable<List<LibraryWorkVariant>> getPlaylistItems(Playlist playlist) {
        // For each hk, in item order, this collects every library variant whose getHkWithPart
        // equals it. For example, hks [A, B] where two variants match A and none match B yields
        // just those two variants.
        return Observable.just(playlist.getItemHks())
                .map(it -> Stream.of(it).flatMap(hk -> Stream.of(libraryService.getCache())
                        .filter(libraryWorkVariant -> hk.equals(libraryWorkVariant.getHkWithPart())))
                        .collect(Collectors.toList()));
    }

    /**
     * Emits one pair per list from returnPlaylistsOnAction, pairing the edited playlist's resolved
     * items with the current playlist list.
     */
    public Observable<Pair<List<LibraryWorkVariant>, List<Playlist>>> edit(Playlist playlist) {
        if (playlistCache == null)
            return loadFileCacheToMemory()
                    .map(cache -> {
                        cache.update(playlist);
                        return cache;
                    })
                    .flatMap(cache -> returnPlaylistsOnAction()
                            .flatMap(p -> getPlaylistItems(playlist)
                                    .map(it -> Pair.create(it, p))));
        else {
            playlistCache.update(playlist);
            return returnPlaylistsOnAction()
                    .flatMap(p -> getPlaylistItems(playlist)
                            .map(it -> Pair.create(it, p)));
        }
    }

    private Observable<List<Playlist>> returnPlaylistsOnAction() {
        if (networkUtils.hasConnection()) {
            // defer reads playlistCache at subscription time, so changes applied just before are
            // included. The local list is emitted first, and concatWith then subscribes to the
            // upload, whose result replaces the cache and is emitted second.
            return Observable.defer(() ->
                    Observable.just(playlistCache.get())
                            .map(this::sort)
                            .concatWith(parseApi.updatePlaylists(new UpdatePlaylists(
                                    playlistCache.get()))
                                    .map(ParseObject::getResult)
                                    .map(this::sort)
                                    .map(it -> persist(it, false))
                                    .map(this::updateInMemCache)
                                    .take(2)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                            ));
        } else {
            // When offline, the list is saved with requiresSync true, so the next syncPlaylists
            // uploads it rather than fetching.
            return Observable.just(playlistCache.get())
                    .map(this::sort)
                    .map(cached -> persist(cached, true))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }

    public Observable<List<Playlist>> add(String workId, String part) {
        Playlist.PlaylistEdit change = Playlist.PlaylistEdit.forAdd(workId, part);
        playlistCache.add(change.asPlaylist());
        return returnPlaylistsOnAction();
    }

    public Observable<List<Playlist>> delete(Playlist playlist) {
        playlistCache.delete(playlist);
        return returnPlaylistsOnAction();
    }

    /**
     * Empties both the in-memory cache and the file, with the sync flag false, and does not
     * contact the server.
     */
    public Observable<List<Playlist>> clearCache() {
        playlistCache.clear();
        return Observable.just(playlistCache.get())
                .map(it -> persist(it, false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Posted by updateInMemCache after each successful server response, carrying the sorted list.
     */
    public static class PlaylistUpdateEvent {
        private final List<Playlist> playlists;

        public PlaylistUpdateEvent(List<Playlist> playlists) {
            this.playlists = playlists;
        }

        public List<Playlist> getPlaylists() {
            return playlists;
        }
    }
}
