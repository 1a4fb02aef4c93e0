/*
 * Connects the session expiry dialog's layout to its fragment. It fills the password layout,
 * password field and progress bar fields, and routes the editor action and three button clicks
 * into the fragment's methods. unbind clears those fields, removes each listener and throws if the
 * bindings were already cleared.
 */
package com.telvovan.henle.splash;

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

public class SessionExpiryFragment_ViewBinding implements Unbinder {
  private SessionExpiryFragment target;

  private View etPassword;

  private View btnCancel;

  private View btnAction;

  private View tvForgottenPassword;

  public SessionExpiryFragment_ViewBinding(final SessionExpiryFragment target, View source) {
    this.target = target;

    View view;
    target.passwordWrapper = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'passwordWrapper'", TextInputLayout.class);
    // One lookup serves both the field and the editor action handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'passwordTextField' and method 'keyboardAction'");
    target.passwordTextField = Utils.castView(view, R.id.et_password, "field 'passwordTextField'", EditText.class);
    etPassword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the fragment's return value decides whether the action
        // is consumed.
        return target.keyboardAction(p1);
      }
    });
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancel = view;
    // Like the other two buttons, this listener filters quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'performAction'");
    btnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotten_password, "method 'resetPassword'");
    tvForgottenPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    SessionExpiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    // Clears the three fields so the fragment no longer holds these views.
    target.passwordWrapper = null;
    target.passwordTextField = null;
    target.progressIndicator = null;

    ((TextView) etPassword).setOnEditorActionListener(null);
    // The editor action listener is removed just above, before the reference is dropped.
    etPassword = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnAction.setOnClickListener(null);
    btnAction = null;
    tvForgottenPassword.setOnClickListener(null);
    tvForgottenPassword = null;
  }
}
