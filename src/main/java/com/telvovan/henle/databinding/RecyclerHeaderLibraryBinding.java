/*
 * Binds the library list header, whose root is the custom LibraryHeaderLayout, to its single title
 * text view. inflate creates the header unattached and adds it to parent only when asked. bind
 * requires tv_title and then casts the root to the header layout type.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.library.ui.LibraryHeaderLayout;

public final class RecyclerHeaderLibraryBinding implements ViewBinding {
  /**
   * Typed as LibraryHeaderLayout so callers can use that layout's own methods through getRoot
   * without casting.
   */
  @NonNull
  private final LibraryHeaderLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RecyclerHeaderLibraryBinding(@NonNull LibraryHeaderLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibraryHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeaderLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if given, only supplies layout params, and a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_header_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tv_title is searched among the root's descendants; if it is missing, the message names
      // tv_title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type throws ClassCastException
      // here.
      return new RecyclerHeaderLibraryBinding((LibraryHeaderLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
