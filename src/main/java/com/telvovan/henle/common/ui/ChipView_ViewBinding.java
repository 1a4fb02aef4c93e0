/*
 * Binds a ChipView's tv_title TextView into its title field and nulls the field on unbind.
 */
package com.telvovan.henle.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class ChipView_ViewBinding implements Unbinder {
  private ChipView target;

  public ChipView_ViewBinding(ChipView target) {
    // The chip serves as both target and view root for the lookup.
    this(target, target);
  }

  public ChipView_ViewBinding(ChipView target, View source) {
    this.target = target;

    // The lookup throws if tv_title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
