/*
 * Wraps the rename-playlist layout, whose root is a TextInputLayout exposed both by getRoot and by
 * the tilRename field; bind performs no child lookups.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;

public final class LayoutRenamePlaylistBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout tilRename;

  private LayoutRenamePlaylistBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout tilRename) {
    this.rootView = rootView;
    this.tilRename = tilRename;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenamePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent, if given, only informs layout params; with true it must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutRenamePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rename_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenamePlaylistBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of passing through the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a TextInputLayout throws ClassCastException.
    TextInputLayout tilRename = (TextInputLayout) rootView;

    return new LayoutRenamePlaylistBinding((TextInputLayout) rootView, tilRename);
  }
}
