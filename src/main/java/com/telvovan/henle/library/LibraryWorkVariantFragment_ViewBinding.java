/*
 * Binds the fragment's list and empty view from the inflated root onto its fields, and clears them
 * on unbind.
 */
package com.telvovan.henle.library;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public class LibraryWorkVariantFragment_ViewBinding implements Unbinder {
  private LibraryWorkVariantFragment target;

  @UiThread
  public LibraryWorkVariantFragment_ViewBinding(LibraryWorkVariantFragment target, View source) {
    this.target = target;

    // The view is checked against VerticalRecyclerView, so the layout must use that class for this
    // id.
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.rv_library_fragment, "field 'categoryView'", VerticalRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    LibraryWorkVariantFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryView = null;
    target.emptyView = null;
  }
}
