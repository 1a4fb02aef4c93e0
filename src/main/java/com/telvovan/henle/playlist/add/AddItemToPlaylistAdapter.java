/*
 * Lists playlists in the add-to-playlist dialog and marks those that already hold the item being
 * added. onCreateViewHolder inflates a row binding for each holder. onBindViewHolder checks
 * whether the playlist's item keys include the item's part-qualified key, then passes that flag to
 * the holder. Only playlists without the item get a click handler, which forwards the row position
 * to the optional listener.
 */
package com.telvovan.henle.playlist.add;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;
import com.telvovan.henle.api.model.PlaylistItem;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.databinding.RecyclerItemPlaylistBinding;

public class AddItemToPlaylistAdapter extends BaseAdapter<AddItemToPlaylistViewHolder, Playlist> {

    /**
     * Wrapping the listener lets a null listener be passed, in which case clicks do nothing.
     */
    private final Optional<AdapterView.OnItemClickListener> listenerOptional;
    private final PlaylistItem playlistItem;

    public AddItemToPlaylistAdapter(PlaylistItem playlistItem, AdapterView.OnItemClickListener listener) {
        this.playlistItem = playlistItem;
        listenerOptional = Optional.ofNullable(listener);
    }

    @NonNull
    @Override
    public AddItemToPlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerItemPlaylistBinding binding = RecyclerItemPlaylistBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AddItemToPlaylistViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AddItemToPlaylistViewHolder holder, int position) {
        Playlist item = getItem(position);
        boolean isContainedInPlaylist = isContainedInPlaylist(item);
        holder.setData(isContainedInPlaylist, item);
        if (isContainedInPlaylist) {
            return;
        }
        // The position captured at bind time is sent as both position and id, with a null parent,
        // so receivers must look up the row by position.
        holder.setOnClickListener(view -> listenerOptional.ifPresent(listener -> listener.onItemClick(null, view, position, position)));
    }

    private boolean isContainedInPlaylist(Playlist item) {
        // Membership is an exact match of the item's hk-with-part string within the playlist's
        // list of item hks.
        return item.getItemHks().contains(playlistItem.getHkWithPart());
    }
}
