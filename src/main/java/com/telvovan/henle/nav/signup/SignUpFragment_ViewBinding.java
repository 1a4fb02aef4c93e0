/*
 * Connects a SignUpFragment to its inflated layout. It looks up the two text input wrappers, the
 * email and password fields and the progress bar. It sends the cancel, action and privacy-policy
 * taps, along with editor actions on the password field, to the fragment. The log-in link is
 * looked up without the required check, so a layout without it is accepted and simply gets no
 * listener there. unbind clears the fields and listeners, allows for the missing log-in view, and
 * throws if it is called twice.
 */
package com.telvovan.henle.nav.signup;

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

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Each of these view fields keeps the view a listener was set on, so unbind can remove it; in
   * order they hold btn_cancel, btn_action, tv_log_in_end, tv_privacy_policy and et_password.
   */
  private View view2131230830;

  private View view2131230827;

  /**
   * Stays null when the layout has no tv_log_in_end view.
   */
  private View view2131231433;

  private View view2131231441;

  private View view2131230958;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'emailWrapper'", TextInputLayout.class);
    target.passwordWrapper = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'passwordWrapper'", TextInputLayout.class);
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailTextField'", EditText.class);
    // The password field is both a bound field and a source of editor actions, so it is looked up
    // once with the required check and then cast for the field.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'passwordTextField' and method 'keyboardAction'");
    target.passwordTextField = Utils.castView(view, R.id.et_password, "field 'passwordTextField'", EditText.class);
    view2131230958 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the fragment's boolean decides whether the event
        // counts as handled; the TextView and the KeyEvent are not forwarded.
        return target.keyboardAction(p1);
      }
    });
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
    // Uses plain findViewById instead of a required lookup, so a missing view gives null and no
    // listener instead of an exception.
    view = source.findViewById(R.id.tv_log_in_end);
    if (view != null) {
      view2131231433 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showLoginPopup();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicy'");
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // target is set to null first, so a second call throws instead of clearing released views
    // again.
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
    // This null check matches the optional lookup in the constructor, since this view may never
    // have been found.
    if (view2131231433 != null) {
      view2131231433.setOnClickListener(null);
      view2131231433 = null;
    }
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}
