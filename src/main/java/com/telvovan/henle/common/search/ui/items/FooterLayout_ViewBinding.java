/*
 * Binds a FooterLayout's tv_bottom_list TextView into its footerView field, and nulls it when
 * unbind is called.
 */
package com.telvovan.henle.common.search.ui.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class FooterLayout_ViewBinding implements Unbinder {
  private FooterLayout target;

  public FooterLayout_ViewBinding(FooterLayout target) {
    // The footer serves as both target and search root for the id lookup.
    this(target, target);
  }

  public FooterLayout_ViewBinding(FooterLayout target, View source) {
    this.target = target;

    // The lookup is required, so a missing view or one that is not a TextView throws here.
    target.footerView = Utils.findRequiredViewAsType(source, R.id.tv_bottom_list, "field 'footerView'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerView = null;
  }
}
