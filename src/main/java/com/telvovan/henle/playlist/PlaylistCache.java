/*
 * Serializable holder for a list of playlists plus a flag saying whether the list needs syncing.
 * The flag is fixed at construction, while the list is edited in place.
 */
package com.telvovan.henle.playlist;

import com.telvovan.henle.api.model.parse.Playlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaylistCache implements Serializable {

    private final List<Playlist> localPlaylistCache; // Local cache of playlists
    private final boolean requiresSync;

    public PlaylistCache(List<Playlist> playlists, boolean requiresSync) {
        // The given list is copied, so later changes to the caller's list do not reach the cache;
        // a null list throws on size().
        localPlaylistCache = new ArrayList<>();
        if (playlists.size() > 0) {
            localPlaylistCache.clear();
            localPlaylistCache.addAll(playlists);
        }
        this.requiresSync = requiresSync;
    }

    public PlaylistCache() {
        this(new ArrayList<>(), false);
    }

    public boolean isRequiresSync() {
        return requiresSync;
    }

    /**
     * Returns the live list, so callers that change it change the cache.
     */
    public List<Playlist> get() {
        return localPlaylistCache;
    }

    /**
     * Inserts second at the index second held before first is removed; if second is absent the
     * index is -1 and add throws IndexOutOfBoundsException.
     */
    public void replace(Playlist first, Playlist second) {
        int oldPst = localPlaylistCache.indexOf(second); // index of newPlaylist
        localPlaylistCache.remove(first);
        localPlaylistCache.add(oldPst, second);
    }

    public void update(Playlist playlist) {
        // Membership uses Playlist.equals: an equal entry is removed and the given instance
        // inserted at that same index, otherwise the playlist is appended.
        int index = localPlaylistCache.indexOf(playlist);
        if (index >= 0) {
            replace(playlist, playlist);
        } else {
            add(playlist);
        }
    }

    public boolean delete(Playlist playlist) {
        return localPlaylistCache.remove(playlist);
    }

    public void clear() {
        localPlaylistCache.clear();
    }

    public void add(Playlist playlist) {
        localPlaylistCache.add(playlist);
    }
}
