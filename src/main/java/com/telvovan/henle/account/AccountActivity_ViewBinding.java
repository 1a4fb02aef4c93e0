/*
 * Connects AccountActivity's view fields and click handlers to its layout. Each required view is
 * looked up by id in the source view, cast to its field's type and stored on the activity.
 * Clickable views get listeners that call the matching activity method. Views with a listener are
 * kept here so unbind can clear the listeners, null the activity's fields and then let the base
 * binding release its own.
 */
package com.telvovan.henle.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountActivity target;

  private View purchaseCreditsView;
  private View changePasswordView;
  private View privacyPolicyView;
  private View transferDataView;
  private View logoutView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of another type throws, and the quoted text names the field in that
    // error.
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'userEmail'", TextView.class);
    target.userCredits = Utils.findRequiredViewAsType(source, R.id.tv_user_credits, "field 'userCredits'", TextView.class);
    View view;
    // The purchase button is both a field and a click target, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_purchase_credits, "field 'purchaseCredits' and method 'openPurchaseCredits'");
    target.purchaseCredits = Utils.castView(view, R.id.btn_purchase_credits, "field 'purchaseCredits'", Button.class);
    purchaseCreditsView = view;
    // The debouncing listener ignores clicks that come before its posted re-enable step runs, so a
    // fast double tap calls openPurchaseCredits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPurchaseCredits();
      }
    });
    target.logoutProgress = Utils.findRequiredViewAsType(source, R.id.pb_log_out, "field 'logoutProgress'", ProgressBar.class);
    target.institutionView = Utils.findRequiredViewAsType(source, R.id.ll_user_institution, "field 'institutionView'", LinearLayout.class);
    target.institutionText = Utils.findRequiredViewAsType(source, R.id.tv_user_institution_text, "field 'institutionText'", TextView.class);
    target.transferDataLayout = Utils.findRequiredViewAsType(source, R.id.fl_transfer_user_data, "field 'transferDataLayout'", FrameLayout.class);
    // Views that only carry a click handler are not stored on the activity, only in this binding.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_user_data, "method 'transferData'");
    transferDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transferData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_out, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind throws, and clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEmail = null;
    target.userCredits = null;
    target.purchaseCredits = null;
    target.logoutProgress = null;
    target.institutionView = null;
    target.institutionText = null;
    target.transferDataLayout = null;

    // Removing the listeners stops clicks on views that outlive the binding from calling back into
    // the activity.
    purchaseCreditsView.setOnClickListener(null);
    purchaseCreditsView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    transferDataView.setOnClickListener(null);
    transferDataView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
