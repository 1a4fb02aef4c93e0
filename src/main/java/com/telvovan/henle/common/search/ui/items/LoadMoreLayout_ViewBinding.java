/*
 * Binds a LoadMoreLayout's load-more Button and its progress view from a view tree, and nulls both
 * on unbind.
 */
package com.telvovan.henle.common.search.ui.items;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class LoadMoreLayout_ViewBinding implements Unbinder {
  private LoadMoreLayout target;

  public LoadMoreLayout_ViewBinding(LoadMoreLayout target) {
    // Delegates with the layout itself as the root, so both ids must be among its children.
    this(target, target);
  }

  public LoadMoreLayout_ViewBinding(LoadMoreLayout target, View source) {
    this.target = target;

    target.loadMore = Utils.findRequiredViewAsType(source, R.id.bt_load_more, "field 'loadMore'", Button.class);
    // This view is fetched as a plain View with no type check, so any view class with the
    // load_progress id is accepted.
    target.progressLayout = Utils.findRequiredView(source, R.id.load_progress, "field 'progressLayout'");
  }

  @Override
  public void unbind() {
    LoadMoreLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMore = null;
    target.progressLayout = null;
  }
}
