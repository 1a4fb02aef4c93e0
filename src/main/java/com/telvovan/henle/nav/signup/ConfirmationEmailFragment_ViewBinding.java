/*
 * Connects a ConfirmationEmailFragment to its inflated layout. It looks up the email text view and
 * the progress bar, and sends taps on the OK button and on the resend link to cancel and
 * resendEmail. The constructor throws if any of these views is missing from the layout. unbind
 * clears the fields and listeners and throws if it is called a second time.
 */
package com.telvovan.henle.nav.signup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class ConfirmationEmailFragment_ViewBinding implements Unbinder {
  private ConfirmationEmailFragment target;

  /**
   * Keeps the view the OK-button listener was set on, so unbind can remove that listener; the
   * field below does the same for the resend link.
   */
  private View view2131230841;

  private View view2131231443;

  public ConfirmationEmailFragment_ViewBinding(
      final ConfirmationEmailFragment target, View source) {
    this.target = target;

    View view;
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTextView'", TextView.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'cancel'");
    view2131230841 = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so a
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "method 'resendEmail'");
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendEmail();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationEmailFragment target = this.target;
    // target is set to null before anything else is cleared, so a second unbind fails immediately
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextView = null;
    target.progressIndicator = null;

    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
  }
}
