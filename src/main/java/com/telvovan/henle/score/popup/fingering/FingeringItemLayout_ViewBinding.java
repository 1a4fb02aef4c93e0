/*
 * Attaches a FingeringItemLayout's name text and check-mark view, located by id inside a source
 * view, to the layout's fields, and nulls them on unbind.
 */
package com.telvovan.henle.score.popup.fingering;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class FingeringItemLayout_ViewBinding implements Unbinder {
  private FingeringItemLayout target;

  public FingeringItemLayout_ViewBinding(FingeringItemLayout target) {
    this(target, target);
  }

  public FingeringItemLayout_ViewBinding(FingeringItemLayout target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'itemName'", TextView.class);
    // The check-mark is bound as a plain View with no type check, unlike the name, which must be a
    // TextView.
    target.checkedImage = Utils.findRequiredView(source, R.id.tiv_item, "field 'checkedImage'");
  }

  @Override
  public void unbind() {
    FingeringItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.checkedImage = null;
  }
}
