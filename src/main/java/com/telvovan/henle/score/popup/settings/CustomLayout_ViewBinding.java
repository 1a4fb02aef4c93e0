/*
 * Connects a CustomLayout to its stave-spacing container, its margin and spacing seek bars, and
 * two switch rows for hiding the small stave and for movements on a new page. Each switch is
 * stored on the target, and its checked state is forwarded to updateHideSmallStave or
 * updateMovementOnNewPage. The binding keeps its own reference to each switch view so that unbind
 * can remove the listeners after nulling the target's fields. A second unbind throws
 * IllegalStateException.
 */
package com.telvovan.henle.score.popup.settings;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvovan.henle.R;

public class CustomLayout_ViewBinding implements Unbinder {
  private CustomLayout target;

  /**
   * Same view as target.hideSmallStaveSwitch, held here because unbind nulls that field before it
   * detaches the listener.
   */
  private View hideSmallStaveSwitchView;

  private View movementNewPageSwitchView;

  @UiThread
  public CustomLayout_ViewBinding(CustomLayout target) {
    this(target, target);
  }

  @UiThread
  public CustomLayout_ViewBinding(final CustomLayout target, View source) {
    this.target = target;

    View view;
    target.staveSpacingControlView = Utils.findRequiredView(source, R.id.ll_stave_spacing_control, "field 'staveSpacingControlView'");
    target.adjustMarginsSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_adjust_margins, "field 'adjustMarginsSeekBar'", AppCompatSeekBar.class);
    target.adjustSpacingSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_adjust_spacing, "field 'adjustSpacingSeekBar'", AppCompatSeekBar.class);
    target.smallStaveView = Utils.findRequiredView(source, R.id.rl_hide_small_stave, "field 'smallStaveView'");
    // One lookup serves both the field and the listener. castView then checks that the view is a
    // SwitchMaterial and throws with the field named in its message if it is not.
    view = Utils.findRequiredView(source, R.id.s_hide_small_stave, "field 'hideSmallStaveSwitch' and method 'updateHideSmallStave'");
    target.hideSmallStaveSwitch = Utils.castView(view, R.id.s_hide_small_stave, "field 'hideSmallStaveSwitch'", SwitchMaterial.class);
    hideSmallStaveSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Called for each checked change, whether it comes from a tap or from setChecked in code.
        target.updateHideSmallStave(isChecked);
      }
    });
    target.movementNewPageView = Utils.findRequiredView(source, R.id.rl_movements_on_new_page, "field 'movementNewPageView'");
    // Same pattern as the small-stave switch: the field and the listener share the one view found
    // here.
    view = Utils.findRequiredView(source, R.id.s_movement_new_page, "field 'movementNewPageSwitch' and method 'updateMovementOnNewPage'");
    target.movementNewPageSwitch = Utils.castView(view, R.id.s_movement_new_page, "field 'movementNewPageSwitch'", SwitchMaterial.class);
    movementNewPageSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.updateMovementOnNewPage(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staveSpacingControlView = null;
    target.adjustMarginsSeekBar = null;
    target.adjustSpacingSeekBar = null;
    target.smallStaveView = null;
    target.hideSmallStaveSwitch = null;
    target.movementNewPageView = null;
    target.movementNewPageSwitch = null;

    ((CompoundButton) hideSmallStaveSwitchView).setOnCheckedChangeListener(null);
    hideSmallStaveSwitchView = null;
    ((CompoundButton) movementNewPageSwitchView).setOnCheckedChangeListener(null);
    movementNewPageSwitchView = null;
  }
}
