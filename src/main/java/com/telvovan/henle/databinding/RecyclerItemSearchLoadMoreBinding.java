/*
 * Binds the search list's load-more row, which holds a button and a progress bar under a
 * LoadMoreLayout root. inflate builds the row and defers to bind, which requires both children and
 * checks the button first. The two views are held in final fields, so callers keep the same
 * references for as long as they keep the binding.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.search.ui.items.LoadMoreLayout;

public final class RecyclerItemSearchLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LoadMoreLayout rootView;

  @NonNull
  public final AppCompatButton btLoadMore;

  @NonNull
  public final ProgressBar loadProgress;

  private RecyclerItemSearchLoadMoreBinding(@NonNull LoadMoreLayout rootView,
      @NonNull AppCompatButton btLoadMore, @NonNull ProgressBar loadProgress) {
    this.rootView = rootView;
    this.btLoadMore = btLoadMore;
    this.loadProgress = loadProgress;
  }

  @Override
  @NonNull
  public LoadMoreLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSearchLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSearchLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens manually and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_search_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSearchLoadMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.bt_load_more;
      AppCompatButton btLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btLoadMore == null) {
        break missingId;
      }

      // Worked case: if bt_load_more exists but load_progress does not, the button lookup succeeds
      // and id becomes R.id.load_progress. The null result then breaks out, and the exception
      // names load_progress.
      id = R.id.load_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      // The root must be a LoadMoreLayout; any other root type fails this cast with a
      // ClassCastException.
      return new RecyclerItemSearchLoadMoreBinding((LoadMoreLayout) rootView, btLoadMore,
          loadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
