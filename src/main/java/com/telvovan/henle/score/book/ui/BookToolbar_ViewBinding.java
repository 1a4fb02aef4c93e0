/*
 * Fills the toolbar's spinner field from its child with id s_book and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.telvovan.henle.score.book.ui;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class BookToolbar_ViewBinding implements Unbinder {
  private BookToolbar target;

  public BookToolbar_ViewBinding(BookToolbar target) {
    this(target, target);
  }

  public BookToolbar_ViewBinding(BookToolbar target, View source) {
    this.target = target;

    // This throws if the id is absent or the view is not a Spinner, so a layout without it fails
    // when bound.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.s_book, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    BookToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
