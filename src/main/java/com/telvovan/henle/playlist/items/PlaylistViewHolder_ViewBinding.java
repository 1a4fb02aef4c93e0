/*
 * Binds the single title text view of a playlist row to its view holder and clears it on unbind(),
 * after which any further unbind() call throws.
 */
package com.telvovan.henle.playlist.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class PlaylistViewHolder_ViewBinding implements Unbinder {
  private PlaylistViewHolder target;

  public PlaylistViewHolder_ViewBinding(PlaylistViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no such view or if that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
