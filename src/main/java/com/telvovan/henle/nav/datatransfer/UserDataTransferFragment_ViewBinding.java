/*
 * Wires the fragment's layout views to its fields and handlers. It looks up the email layout,
 * progress bar and email field, routes editor actions on the email field to keyboardAction, and
 * routes the cancel and action buttons to cancel and initiateTransfer. Each view that gets a
 * listener is kept in a field so unbind can remove the listener and clear every reference.
 */
package com.telvovan.henle.nav.datatransfer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;

public class UserDataTransferFragment_ViewBinding implements Unbinder {
  private UserDataTransferFragment target;

  private View view2131230957;

  private View view2131230830;

  private View view2131230827;

  public UserDataTransferFragment_ViewBinding(final UserDataTransferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // the wrong type, so a layout change fails as soon as the binding is made.
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'emailWrapper'", TextInputLayout.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'emailTextField' and method 'keyboardAction'");
    target.emailTextField = Utils.castView(view, R.id.et_email, "field 'emailTextField'", EditText.class);
    view2131230957 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the TextView and KeyEvent are dropped, and the
        // fragment's boolean tells the framework whether the action was consumed.
        return target.keyboardAction(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131230830 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'initiateTransfer'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initiateTransfer();
      }
    });
  }

  @Override
  public void unbind() {
    UserDataTransferFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailWrapper = null;
    target.progressIndicator = null;
    target.emailTextField = null;

    ((TextView) view2131230957).setOnEditorActionListener(null);
    view2131230957 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
