/*
 * Connects an AccountExpiredFragment to its inflated layout. The constructor finds the progress
 * bar and the three buttons in the source view, assigns the bar to the fragment and routes each
 * button's clicks to the matching fragment method. Unbind reverses this once, clearing the
 * fragment field and every listener.
 */
package com.telvovan.henle.accountexpiry;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class AccountExpiredFragment_ViewBinding implements Unbinder {
  private AccountExpiredFragment target;

  private View view7f08007e;

  private View view7f08007f;

  private View view7f08007d;

  @UiThread
  public AccountExpiredFragment_ViewBinding(final AccountExpiredFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the view is missing or has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer_existing_account, "method 'transferExistingAccount'");
    view7f08007e = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap triggers the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.transferExistingAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer_new_account, "method 'transferNewAccount'");
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.transferNewAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'signOut'");
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signOut();
      }
    });
  }

  @Override
  public void unbind() {
    AccountExpiredFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
  }
}
