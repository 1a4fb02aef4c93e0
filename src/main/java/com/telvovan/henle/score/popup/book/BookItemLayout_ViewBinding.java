/*
 * Wires a BookItemLayout's name TextView, found by id in a source view, onto the layout's field
 * and clears it again on unbind.
 */
package com.telvovan.henle.score.popup.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class BookItemLayout_ViewBinding implements Unbinder {
  private BookItemLayout target;

  public BookItemLayout_ViewBinding(BookItemLayout target) {
    this(target, target);
  }

  public BookItemLayout_ViewBinding(BookItemLayout target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    BookItemLayout target = this.target;
    // Nulling target first makes a second unbind call fail here instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
