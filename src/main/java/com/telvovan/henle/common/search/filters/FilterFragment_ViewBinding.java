/*
 * Finds the RecyclerView with id rv_filter inside a view tree, stores it in a FilterFragment's
 * filterView field, and clears that field on unbind.
 */
package com.telvovan.henle.common.search.filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    // If rv_filter is missing or is not a RecyclerView, this throws at bind time, naming
    // filterView in the message.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'filterView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.filterView = null;
  }
}
