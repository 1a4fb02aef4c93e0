/*
 * Holds typed references to the views of the fragment_add_item_to_playlist layout: the root
 * ConstraintLayout, an edit text inside a TextInputLayout, cancel and done icons, a button bar, a
 * nested ConstraintLayout and a VerticalRecyclerView. Both inflate overloads inflate the layout
 * and pass its root to bind. A caller can also pass an already inflated view straight to bind.
 * bind resolves each child once, so code holding the binding reads the fields instead of searching
 * the view tree again, and an instance exists only when all seven children were found.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public final class FragmentAddItemToPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAddPlaylist;

  @NonNull
  public final ConstraintLayout flAddPlaylist;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final LinearLayoutCompat llBtnBar;

  @NonNull
  public final VerticalRecyclerView rvPlaylists;

  @NonNull
  public final TextInputLayout tilAddPlaylist;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentAddItemToPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etAddPlaylist, @NonNull ConstraintLayout flAddPlaylist,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivDone,
      @NonNull LinearLayoutCompat llBtnBar, @NonNull VerticalRecyclerView rvPlaylists,
      @NonNull TextInputLayout tilAddPlaylist) {
    this.rootView = rootView;
    this.etAddPlaylist = etAddPlaylist;
    this.flAddPlaylist = flAddPlaylist;
    this.ivCancel = ivCancel;
    this.ivDone = ivDone;
    this.llBtnBar = llBtnBar;
    this.rvPlaylists = rvPlaylists;
    this.tilAddPlaylist = tilAddPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddItemToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddItemToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to that container, but attaching
    // is done separately below so that inflate returns the layout's root rather than the parent.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_item_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddItemToPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before the lookup. When a lookup returns null and
    // breaks out of this labelled block, id therefore names the first missing view in the order
    // listed.
    missingId: {
      id = R.id.et_add_playlist;
      TextInputEditText etAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (etAddPlaylist == null) {
        break missingId;
      }

      id = R.id.fl_add_playlist;
      ConstraintLayout flAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (flAddPlaylist == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_done;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_bar;
      LinearLayoutCompat llBtnBar = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBar == null) {
        break missingId;
      }

      id = R.id.rv_playlists;
      VerticalRecyclerView rvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylists == null) {
        break missingId;
      }

      id = R.id.til_add_playlist;
      TextInputLayout tilAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tilAddPlaylist == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAddItemToPlaylistBinding((ConstraintLayout) rootView, etAddPlaylist,
          flAddPlaylist, ivCancel, ivDone, llBtnBar, rvPlaylists, tilAddPlaylist);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form, for example one ending in id/iv_done when only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
