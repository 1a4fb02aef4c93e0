/*
 * Hooks a BarMovementJumpPopupLayout up to its two NumberPickers, one for the movement and one for
 * the bar, found by id within a source view; unbind drops both references.
 */
package com.telvovan.henle.score.popup.jump;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class BarMovementJumpPopupLayout_ViewBinding implements Unbinder {
  private BarMovementJumpPopupLayout target;

  /**
   * Passing the layout as its own source means it must already contain both pickers when this is
   * constructed.
   */
  public BarMovementJumpPopupLayout_ViewBinding(BarMovementJumpPopupLayout target) {
    this(target, target);
  }

  public BarMovementJumpPopupLayout_ViewBinding(BarMovementJumpPopupLayout target, View source) {
    this.target = target;

    target.movementNumberPicker = Utils.findRequiredViewAsType(source, R.id.np_nav_movement, "field 'movementNumberPicker'", NumberPicker.class);
    target.barNumberPicker = Utils.findRequiredViewAsType(source, R.id.np_nav_bar, "field 'barNumberPicker'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    BarMovementJumpPopupLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind throws.
    this.target = null;

    target.movementNumberPicker = null;
    target.barNumberPicker = null;
  }
}
