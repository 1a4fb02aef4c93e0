/*
 * Row holder for a playlist entry: it keeps the title text view from the binding and fills it with
 * the playlist's title in setPlaylist.
 */
package com.telvovan.henle.playlist.items;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.databinding.RecyclerItemPlaylistBinding;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {

    TextView title;

    public PlaylistViewHolder(RecyclerItemPlaylistBinding binding) {
        super(binding.getRoot());
        title = binding.tvPlaylist;
    }

    public void setPlaylist(Playlist playlist) {
        title.setText(playlist.getTitle());
    }

}
