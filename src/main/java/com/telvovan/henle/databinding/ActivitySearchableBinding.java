/*
 * Binds the activity_searchable layout: a LinearLayoutCompat root holding a RecyclerView and a
 * MaterialToolbar. Unlike ActivitySearchBinding, the toolbar here is stored as the widget itself,
 * not through a nested binding, so callers use it directly. bind looks up the recycler and then
 * the toolbar, and throws for the first one that is missing.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telvovan.henle.R;

public final class ActivitySearchableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSearchable;

  /**
   * Direct widget reference; a view with the toolbar id that is not a MaterialToolbar fails at its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySearchableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSearchable, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvSearchable = rvSearchable;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; the root is added to it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run rv_searchable then toolbar, so when both are absent the exception names
    // rv_searchable.
    missingId: {
      id = R.id.rv_searchable;
      RecyclerView rvSearchable = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivitySearchableBinding((LinearLayoutCompat) rootView, rvSearchable, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
