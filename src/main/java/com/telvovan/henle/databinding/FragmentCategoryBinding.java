/*
 * Wraps the fragment_category layout: a FrameLayout root with a LinearLayoutCompat called
 * emptyView and a VerticalRecyclerView. Both inflate overloads inflate the layout and end in bind.
 * bind needs both children present, and otherwise throws NullPointerException with the resource
 * name of the first one missing.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound whether or not the list has items; nothing in this binding shows or hides it.
   */
  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final VerticalRecyclerView rvLibraryFragment;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull VerticalRecyclerView rvLibraryFragment) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvLibraryFragment = rvLibraryFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and addView attaches afterwards so the layout root is
    // what gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty view is checked first, so when both children are missing the error names
      // empty_view.
      id = R.id.empty_view;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_library_fragment;
      VerticalRecyclerView rvLibraryFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvLibraryFragment == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentCategoryBinding((FrameLayout) rootView, emptyView, rvLibraryFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
