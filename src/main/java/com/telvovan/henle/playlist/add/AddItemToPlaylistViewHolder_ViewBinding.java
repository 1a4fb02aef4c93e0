/*
 * Looks up the title text and icon image inside one add-to-playlist list row and stores them on
 * its view holder; unbind() drops both references.
 */
package com.telvovan.henle.playlist.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class AddItemToPlaylistViewHolder_ViewBinding implements Unbinder {
  private AddItemToPlaylistViewHolder target;

  /**
   * The source is expected to be the row view, and both ids are required, so a row layout missing
   * either one makes construction throw.
   */
  public AddItemToPlaylistViewHolder_ViewBinding(AddItemToPlaylistViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddItemToPlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
  }
}
