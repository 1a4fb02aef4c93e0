/*
 * Binds the activity_search layout, whose FrameLayout root holds a RecyclerView for results and a
 * toolbar wrapped in its own ToolbarSearchBinding. bind resolves the recycler first and the
 * toolbar second, and wraps the toolbar view in its nested binding before building this object. A
 * missing view for either id ends in a NullPointerException that names it.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Nested binding, so the toolbar's children are reached through this field instead of through
   * more lookups on the root.
   */
  @NonNull
  public final ToolbarSearchBinding toolbar;

  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSearch,
      @NonNull ToolbarSearchBinding toolbar) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Searched first, so if both views are absent the message names rv_search.
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View because only ToolbarSearchBinding.bind needs it; any exception
      // thrown by that call passes out of this bind unchanged.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_toolbar = ToolbarSearchBinding.bind(toolbar);

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivitySearchBinding((FrameLayout) rootView, rvSearch, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
