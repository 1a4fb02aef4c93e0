/*
 * Binds a searchable-item row whose layout root is itself the title text view, so no child lookup
 * by id happens. bind only checks that the root is not null and then casts it. getRoot and
 * tvSearchableTitle return the same object.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telvovan.henle.R;

public final class RecyclerItemSearchableBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSearchableTitle;

  private RecyclerItemSearchableBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSearchableTitle) {
    this.rootView = rootView;
    this.tvSearchableTitle = tvSearchableTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSearchableBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup step follows that would fail on a null root; the
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be an AppCompatTextView. Any other view type fails here
    // with a ClassCastException, since no id check is made.
    AppCompatTextView tvSearchableTitle = (AppCompatTextView) rootView;

    return new RecyclerItemSearchableBinding((AppCompatTextView) rootView, tvSearchableTitle);
  }
}
