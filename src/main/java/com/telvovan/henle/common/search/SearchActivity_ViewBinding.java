/*
 * Extends the activity binding with a required search RecyclerView, and the base class binds the
 * toolbar from the same source view first.
 */
package com.telvovan.henle.common.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // By default the search runs from the window's decor view, so the ids can sit anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: if rv_search is missing, the constructor throws after the toolbar has
    // already been bound.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'searchView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;

    // Runs last, after this class has cleared its own field; the base class keeps a separate
    // target, so its check still passes.
    super.unbind();
  }
}
