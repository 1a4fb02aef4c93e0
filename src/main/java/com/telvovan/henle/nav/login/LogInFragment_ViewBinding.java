/*
 * Connects LogInFragment's fields and handlers to views in its layout. The two input layouts, both
 * edit fields and the progress bar become fields. The password field's editor action goes to
 * keyboardAction, and the cancel, action, sign-up and forgotten-password views go to cancel,
 * performAction, showSignUpPopup and resetPassword. Views with listeners are kept in fields so
 * unbind can remove those listeners and clear every reference, and unbind works only once.
 */
package com.telvovan.henle.nav.login;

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

public class LogInFragment_ViewBinding implements Unbinder {
  private LogInFragment target;

  private View view2131230958;

  private View view2131230830;

  private View view2131230827;

  private View view2131231449;

  private View view2131231421;

  public LogInFragment_ViewBinding(final LogInFragment target, View source) {
    this.target = target;

    View view;
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'emailWrapper'", TextInputLayout.class);
    target.passwordWrapper = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'passwordWrapper'", TextInputLayout.class);
    // The email field gets no listener, so only the password field can submit from the keyboard.
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailTextField'", EditText.class);
    // The password field is both a bound field and an event source, so it is looked up once, cast,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'passwordTextField' and method 'keyboardAction'");
    target.passwordTextField = Utils.castView(view, R.id.et_password, "field 'passwordTextField'", EditText.class);
    view2131230958 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.keyboardAction(p1);
      }
    });
    // A missing id here or below throws inside the constructor, so the listeners that come later
    // are never attached.
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'performAction'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performAction();
      }
    });
    // The sign-up and forgotten-password views are only click targets, so they are kept in this
    // binding and not on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_sign_up_end, "method 'showSignUpPopup'");
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignUpPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotten_password, "method 'resetPassword'");
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LogInFragment target = this.target;
    // A second call fails, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailWrapper = null;
    target.passwordWrapper = null;
    target.emailTextField = null;
    target.passwordTextField = null;
    target.progressIndicator = null;

    ((TextView) view2131230958).setOnEditorActionListener(null);
    view2131230958 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
  }
}
