/*
 * Holds one playlist row: a title and an icon that is visible only when the playlist already
 * contains the item. setData resets both the text and the icon visibility, so it must run on every
 * bind. GONE removes the icon's space from the layout. setOnClickListener attaches clicks to the
 * whole row view.
 */
package com.telvovan.henle.playlist.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.databinding.RecyclerItemPlaylistBinding;

public class AddItemToPlaylistViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    ImageView icon;

    public AddItemToPlaylistViewHolder(RecyclerItemPlaylistBinding view) {
        super(view.getRoot());
        title = view.tvPlaylist;
        icon = view.ivIcon;
    }

    public void setData(boolean isContainedInPlaylist, Playlist item) {
        title.setText(item.getTitle());
        if (isContainedInPlaylist) {
            icon.setVisibility(View.VISIBLE);
            return;
        }
        icon.setVisibility(View.GONE);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
