/*
 * Binds the search item-count header, a CountHeaderLayout root with a single text view for the
 * count. inflate builds the layout and defers to bind, which requires tv_item_count to be present
 * and otherwise throws with its resource name. The binding keeps the root and the text view in
 * final fields.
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
import com.telvovan.henle.common.search.ui.items.CountHeaderLayout;

public final class RecyclerItemSearchItemCountBinding implements ViewBinding {
  @NonNull
  private final CountHeaderLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemCount;

  private RecyclerItemSearchItemCountBinding(@NonNull CountHeaderLayout rootView,
      @NonNull AppCompatTextView tvItemCount) {
    this.rootView = rootView;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public CountHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSearchItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSearchItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. When attachToParent is true the view is
    // added to the parent afterwards, so the parent must not be null.
    View root = inflater.inflate(R.layout.recycler_item_search_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSearchItemCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.tv_item_count;
      AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // The root must be a CountHeaderLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new RecyclerItemSearchItemCountBinding((CountHeaderLayout) rootView, tvItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
