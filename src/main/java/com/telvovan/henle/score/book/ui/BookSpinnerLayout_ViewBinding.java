/*
 * Looks up the title text view inside the spinner layout and stores it on the layout's field;
 * unbind clears that field and may run only once.
 */
package com.telvovan.henle.score.book.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class BookSpinnerLayout_ViewBinding implements Unbinder {
  private BookSpinnerLayout target;

  public BookSpinnerLayout_ViewBinding(BookSpinnerLayout target) {
    // The layout is both the target and the search root, so the lookup runs only among its own
    // children.
    this(target, target);
  }

  public BookSpinnerLayout_ViewBinding(BookSpinnerLayout target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BookSpinnerLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
