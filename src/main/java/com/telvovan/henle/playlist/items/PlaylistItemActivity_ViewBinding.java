/*
 * Binds PlaylistItemActivity's item list, button bar and empty view, and sends clicks on the
 * rename and delete buttons to onRenameClick() and onDeleteClick(). Clicks are debounced, so a
 * second tap that arrives too soon is ignored. unbind() nulls the activity's fields, detaches both
 * listeners and then runs the base class unbind(); calling it twice throws.
 */
package com.telvovan.henle.playlist.items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public class PlaylistItemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaylistItemActivity target;

  private View rename;

  private View delete;

  public PlaylistItemActivity_ViewBinding(PlaylistItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaylistItemActivity_ViewBinding(final PlaylistItemActivity target, View source) {
    super(target, source);

    this.target = target;

    // The item list is found under the same id that the playlist fragment uses for its list.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.rv_playlists, "field 'itemView'", VerticalRecyclerView.class);
    // The button bar and the empty view are bound as plain Views, so the activity can only use
    // View methods, such as visibility, on them.
    target.buttonBar = Utils.findRequiredView(source, R.id.ll_button_bar, "field 'buttonBar'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_rename, "method 'onRenameClick'");
    rename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRenameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDeleteClick'");
    delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlaylistItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.buttonBar = null;
    target.emptyView = null;

    rename.setOnClickListener(null);
    rename = null;
    delete.setOnClickListener(null);
    delete = null;

    super.unbind();
  }
}
