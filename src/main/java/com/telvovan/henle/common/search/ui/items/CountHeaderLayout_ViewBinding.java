/*
 * Binds the TextView tv_item_count of a CountHeaderLayout into its count field and clears that
 * field on unbind.
 */
package com.telvovan.henle.common.search.ui.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class CountHeaderLayout_ViewBinding implements Unbinder {
  private CountHeaderLayout target;

  public CountHeaderLayout_ViewBinding(CountHeaderLayout target) {
    // The header is passed as its own view root, so tv_item_count must be inside it.
    this(target, target);
  }

  public CountHeaderLayout_ViewBinding(CountHeaderLayout target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    CountHeaderLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.count = null;
  }
}
