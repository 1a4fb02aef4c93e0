/*
 * Binds a HenleToolbar's tv_toolbar_title TextView into its title field and clears the field again
 * on unbind.
 */
package com.telvovan.henle.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class HenleToolbar_ViewBinding implements Unbinder {
  private HenleToolbar target;

  public HenleToolbar_ViewBinding(HenleToolbar target) {
    // The toolbar searches its own descendants for the title id.
    this(target, target);
  }

  public HenleToolbar_ViewBinding(HenleToolbar target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HenleToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field is cleared, so a repeated unbind throws.
    this.target = null;

    target.title = null;
  }
}
