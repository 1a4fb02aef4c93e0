/*
 * Binds a SearchToolbar's search widget, tag RecyclerView and filter header from a view tree, and
 * sends clicks on the ll_clear view to onClearAll. The clicked view is kept in llClearView so that
 * unbind can remove its listener later. Unbind works once: it nulls the target and the bound
 * fields, then detaches the click listener.
 */
package com.telvovan.henle.common.search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mypopsy.widget.FloatingSearchView;
import com.telvovan.henle.R;

public class SearchToolbar_ViewBinding implements Unbinder {
  private SearchToolbar target;

  private View llClearView;

  public SearchToolbar_ViewBinding(SearchToolbar target) {
    // The toolbar serves as both target and view root, so all of its ids must be found among its
    // own descendants.
    this(target, target);
  }

  public SearchToolbar_ViewBinding(final SearchToolbar target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", FloatingSearchView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'tags'", RecyclerView.class);
    target.filterHeader = Utils.findRequiredView(source, R.id.rl_filters, "field 'filterHeader'");
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClearAll'");
    llClearView = view;
    // A debouncing listener drops extra clicks that arrive right after one it has handled, so a
    // quick double tap runs onClearAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearAll();
      }
    });
  }

  @Override
  public void unbind() {
    SearchToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tags = null;
    target.filterHeader = null;

    // The anonymous listener holds the final target, so removing it lets the toolbar be released
    // even though the target field is already null.
    llClearView.setOnClickListener(null);
    llClearView = null;
  }
}
