/*
 * Playlist as stored by the backend, with its item hks kept in one comma-separated string.
 * getItemHks splits that string into a list and addItemHk appends to it. PlaylistEdit builds the
 * payloads for creating, editing and deleting a playlist, and User holds the owner reference.
 * Equality and hash use only objectId.
 */
package com.telvovan.henle.api.model.parse;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Playlist implements Serializable  {

    /**
     * Orders playlists by title, ignoring case.
     */
    public static final Comparator<Playlist> COMPARATOR = (o1, o2) -> o1.getTitle().compareToIgnoreCase(o2.getTitle());
    @SerializedName("title")
    String title;
    /**
     * Comma-separated hks, for example "a,b,c"; null or empty means no items.
     */
    @SerializedName("items")
    String items;
    @SerializedName("createdAt")
    String createdAt;
    @SerializedName("updatedAt")
    String updatedAt;
    @SerializedName("objectId")
    String objectId;
    @SerializedName("user")
    User user;


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a fresh mutable list on each call, so changing the list does not change items. For
     * example "a,b" gives [a, b] and "a" gives [a].
     */
    public List<String> getItemHks() {
        if (items == null || items.length() == 0) return new ArrayList<>();
        return items.contains(",")
                ? new ArrayList<>(Arrays.asList(items.split(",")))
                : new ArrayList<>(Collections.singletonList(items));
    }


    /**
     * Skips an hk that is already present; otherwise appends it. Items "a" plus "b" becomes "a,b",
     * and adding "a" again leaves it unchanged.
     */
    public void addItemHk(String id) {
        if (getItemHks().contains(id)) return;

        if (TextUtils.isEmpty(items)) items = id;
        else
            items += "," + id;
    }

    public String getObjectId() {
        return objectId;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Playlist playlist = (Playlist) o;

        // Two playlists whose objectIds are both null count as equal, so they collide in sets and
        // maps.
        return objectId != null ? objectId.equals(playlist.objectId) : playlist.objectId == null;

    }

    @Override
    public int hashCode() {
        return objectId != null ? objectId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Playlist{" +
                "title='" + title + '\'' +
                ", items='" + items + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", objectId='" + objectId + '\'' +
                ", user=" + user +
                '}';
    }

    /**
     * Replaces the whole comma-separated string without checking for duplicates.
     */
    public void setItemHks(String newItems) {
        items = newItems;
    }

    /**
     * Request body for playlist changes; each factory fills only the fields its operation sends.
     */
    public static class PlaylistEdit implements Serializable {

        @SerializedName("title")
        String title;
        @SerializedName("items")
        String items;
        @SerializedName("id")
        String id;

        public static PlaylistEdit forEdit(Playlist playlist) {
            return new PlaylistEdit(playlist.objectId, playlist.title, playlist.items);
        }

        /**
         * Carries only the id; title and items stay null.
         */
        public static PlaylistEdit forDelete(Playlist item) {
            return new PlaylistEdit(item.objectId);
        }

        /**
         * Leaves id null; only title and items are set.
         */
        public static PlaylistEdit forAdd(String title, String items) {
            return new PlaylistEdit(title, items);
        }


        private PlaylistEdit(String id, String title, String items) {
            this.id = id;
            this.title = title;
            this.items = items;

        }

        private PlaylistEdit(String id) {
            this.id = id;
        }

        private PlaylistEdit(String title, String items) {
            this.title = title;
            this.items = items;
        }

        /**
         * Copies id, title and items back into a Playlist; timestamps and user stay null.
         */
        public Playlist asPlaylist() {
            final Playlist playlist = new Playlist();
            playlist.objectId = id;
            playlist.title = title;
            playlist.items = items;
            return playlist;
        }
    }

    /**
     * Reference to the owning user as sent: a type tag from the __type key, a class name and an
     * objectId.
     */
    public static class User implements Serializable {

        @SerializedName("__type")
        String type;

        @SerializedName("className")
        String className;
        @SerializedName("objectId")
        String objectId;

        public String getType() {
            return type;
        }

        public String getClassName() {
            return className;
        }

        public String getObjectId() {
            return objectId;
        }
    }
}
