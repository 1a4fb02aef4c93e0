/*
 * Connects the force update dialog's action button to onBtnAction through a debounced click
 * listener. unbind removes that listener and throws if it is called twice.
 */
package com.telvovan.henle.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class ForceUpdateDialog_ViewBinding implements Unbinder {
  private ForceUpdateDialog target;

  private View btnAction;

  public ForceUpdateDialog_ViewBinding(final ForceUpdateDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming onBtnAction in the message, if the layout has no btn_action.
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onBtnAction'");
    btnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAction();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnAction.setOnClickListener(null);
    btnAction = null;
  }
}
