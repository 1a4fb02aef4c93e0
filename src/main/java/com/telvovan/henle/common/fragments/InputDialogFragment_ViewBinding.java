/*
 * Extends the base dialog binding with an editor-action listener on et_email that passes the
 * action id to keyboardAction. Its boolean result tells the field whether the action was consumed.
 * The class keeps its own target reference, and unbind removes the listener before the base class
 * clears the shared fields.
 */
package com.telvovan.henle.common.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.dialog.BaseDialog_ViewBinding;

public class InputDialogFragment_ViewBinding extends BaseDialog_ViewBinding {
  private InputDialogFragment target;

  private View emailView;

  @UiThread
  public InputDialogFragment_ViewBinding(final InputDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_email, "method 'keyboardAction'");
    emailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning true marks the action as handled; false lets the TextView apply its default
        // behaviour.
        return target.keyboardAction(actionId);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks this class's own target, so a second unbind throws here before super.unbind is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) emailView).setOnEditorActionListener(null);
    emailView = null;

    super.unbind();
  }
}
