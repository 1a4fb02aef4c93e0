/*
 * Binds the toolbar_search layout: a SearchToolbar root holding a clear control, a filters
 * container, a tags RecyclerView and a FloatingSearchView. bind resolves the four children, then
 * casts the root, which serves as both getRoot and the toolbar field. Every field is non-null once
 * a binding exists. Any missing child stops construction with a NullPointerException that names
 * its resource.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.widget.FloatingSearchView;
import com.telvovan.henle.R;
import com.telvovan.henle.common.search.ui.SearchToolbar;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final SearchToolbar rootView;

  @NonNull
  public final LinearLayoutCompat llClear;

  @NonNull
  public final ConstraintLayout rlFilters;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * findChildViewById is generic, so the view found under R.id.search is cast to
   * FloatingSearchView on assignment. A view of another class there throws ClassCastException.
   */
  @NonNull
  public final FloatingSearchView search;

  @NonNull
  public final SearchToolbar toolbar;

  private ToolbarSearchBinding(@NonNull SearchToolbar rootView,
      @NonNull LinearLayoutCompat llClear, @NonNull ConstraintLayout rlFilters,
      @NonNull RecyclerView rvTags, @NonNull FloatingSearchView search,
      @NonNull SearchToolbar toolbar) {
    this.rootView = rootView;
    this.llClear = llClear;
    this.rlFilters = rlFilters;
    this.rvTags = rvTags;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SearchToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand when asked, so one bind path serves both cases.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is ll_clear, rl_filters, rv_tags, search, and id tracks the current one. With
      // rv_tags and search both absent, the message names rv_tags.
      id = R.id.ll_clear;
      LinearLayoutCompat llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.rl_filters;
      ConstraintLayout rlFilters = ViewBindings.findChildViewById(rootView, id);
      if (rlFilters == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.search;
      FloatingSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Cast only after all children resolve; the same reference fills both rootView and toolbar.
      SearchToolbar toolbar = (SearchToolbar) rootView;

      return new ToolbarSearchBinding((SearchToolbar) rootView, llClear, rlFilters, rvTags, search,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
