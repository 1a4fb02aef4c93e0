/*
 * Assigns a MetronomeTempoItemLayout's name TextView and check-mark view, found by id in a source
 * view, to the layout's fields, and clears them on unbind.
 */
package com.telvovan.henle.score.popup.metronome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class MetronomeTempoItemLayout_ViewBinding implements Unbinder {
  private MetronomeTempoItemLayout target;

  public MetronomeTempoItemLayout_ViewBinding(MetronomeTempoItemLayout target) {
    this(target, target);
  }

  public MetronomeTempoItemLayout_ViewBinding(MetronomeTempoItemLayout target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'itemName'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.checkedImage = Utils.findRequiredView(source, R.id.tiv_item, "field 'checkedImage'");
  }

  @Override
  public void unbind() {
    MetronomeTempoItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once null, any later unbind throws IllegalStateException.
    this.target = null;

    target.itemName = null;
    target.checkedImage = null;
  }
}
