/*
 * Connects a ResetPasswordFragment to its inflated layout: the constructor finds the wrapper,
 * indicator and email field by id, assigns them to the fragment's fields, and wires the email
 * field's editor action and the two buttons to fragment methods. The views that carry listeners
 * are kept in fields so unbind can remove those listeners and clear every reference, after which a
 * second unbind throws.
 */
package com.telvovan.henle.nav.reset_password;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View view2131230957;

  private View view2131230830;

  private View view2131230827;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'emailWrapper'", TextInputLayout.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    // The description names the field and method that need this view and is used in the exception
    // findRequiredView throws when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.et_email, "field 'emailTextField' and method 'keyboardAction'");
    target.emailTextField = Utils.castView(view, R.id.et_email, "field 'emailTextField'", EditText.class);
    view2131230957 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only actionId is forwarded; the text view and KeyEvent are dropped, and the fragment's
        // return value goes back to the framework.
        return target.keyboardAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131230830 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not start two resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'performReset'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.performReset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so a repeated unbind hits the check above.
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
