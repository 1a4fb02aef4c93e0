/*
 * Binds Playlist items from BaseAdapter's item list to PlaylistViewHolder rows and forwards row
 * clicks to an optional listener.
 */
package com.telvovan.henle.playlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.databinding.RecyclerItemPlaylistBinding;
import com.telvovan.henle.playlist.items.PlaylistViewHolder;

public class PlaylistAdapter extends BaseAdapter<PlaylistViewHolder, Playlist> {

    private ItemClickListener<Playlist> listener;

    /**
     * Passing null drops the listener; rows bound after that get no new click listener, and rows
     * already bound keep theirs until rebound.
     */
    public void setListener(@Nullable ItemClickListener<Playlist> listener) {
        this.listener = listener;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RecyclerItemPlaylistBinding binding = RecyclerItemPlaylistBinding.inflate(inflater, parent, false);
        return new PlaylistViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        holder.setPlaylist(getItem(position));
        if (listener != null) {
            // The position is captured at bind time and getItem is read again at click time, so
            // the click reports whatever item sits at that position when tapped.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position, getItem(position), v));
        }
    }
}
