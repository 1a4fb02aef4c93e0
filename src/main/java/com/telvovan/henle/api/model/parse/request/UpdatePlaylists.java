/*
 * Wraps a list of playlists in a request body under the key playlists, keeping the caller's list
 * rather than a copy.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.parse.Playlist;

import java.io.Serializable;
import java.util.List;

public class UpdatePlaylists implements Serializable {
    @SerializedName("playlists") List<Playlist> playlists;

    public UpdatePlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
    }
}
