/*
 * Binds the account fragment's views and click handlers. Text fields, a progress bar and the
 * institution row go into fragment fields. Eight clickable views each call a fragment method
 * through a debouncing listener. Each clickable view is also kept here so unbind can detach its
 * listener. unbind nulls every fragment field and then removes all eight listeners; a second call
 * throws.
 */
package com.telvovan.henle.account;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class AccountFragment_ViewBinding implements Unbinder {

    private AccountFragment target;

    /**
     * These hold the clickable views so unbind can remove listeners that capture the fragment.
     */
    private View purchaseCreditsView;
    private View transferDataView;
    private View changePasswordView;
    private View changeEmailView;
    private View logoutDeviceView;
    private View accountHistoryView;
    private View privacyPolicyView;
    private View aboutView;

    public AccountFragment_ViewBinding(AccountFragment target, View source) {
        this.target = target;

        target.userEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'userEmail'", TextView.class);
        target.userCredits = Utils.findRequiredViewAsType(source, R.id.tv_user_credits, "field 'userCredits'", TextView.class);
        // When one view is both a field and a click target, it is found once and then cast, and
        // the message names both for error reporting.
        View view = Utils.findRequiredView(source, R.id.btn_purchase_credits, "field 'purchaseCredits' and method 'openPurchaseCredits'");
        target.purchaseCredits = Utils.castView(view, R.id.btn_purchase_credits, "field 'purchaseCredits'", Button.class);
        purchaseCreditsView = view;
        // ButterKnife's debouncing listener ignores further clicks until it is re-enabled on the
        // main thread, so a quick double tap calls openPurchaseCredits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPurchaseCredits();
            }
        });
        target.logoutProgress = Utils.findRequiredViewAsType(source, R.id.pb_log_out, "field 'logoutProgress'", ProgressBar.class);
        // Stored as a plain View, so no type check is made.
        target.institutionView = Utils.findRequiredView(source, R.id.ll_user_institution, "field 'institutionView'");
        target.institutionText = Utils.findRequiredViewAsType(source, R.id.tv_user_institution_text, "field 'institutionText'", TextView.class);
        // This view is kept as a plain View and is also clickable.
        view = Utils.findRequiredView(source, R.id.tv_transfer_user_data, "field 'transferDataLayout' and method 'transferData'");
        target.transferDataLayout = view;
        transferDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transferData();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'changePassword' and method 'changePassword'");
        target.changePassword = Utils.castView(view, R.id.tv_change_password, "field 'changePassword'", TextView.class);
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_email, "field 'changeEmail' and method 'changeEmail'");
        target.changeEmail = Utils.castView(view, R.id.tv_change_email, "field 'changeEmail'", TextView.class);
        changeEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout_device, "field 'logoutDevice' and method 'logout'");
        target.logoutDevice = Utils.castView(view, R.id.btn_logout_device, "field 'logoutDevice'", TextView.class);
        logoutDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_request_account_history, "field 'accountHistory' and method 'accountHistory'");
        target.accountHistory = Utils.castView(view, R.id.tv_request_account_history, "field 'accountHistory'", TextView.class);
        accountHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountHistory();
            }
        });
        // Privacy policy and about have no field, only a click handler, so the message names just
        // the method.
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'about'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable while its fields are cleared, after
        // this.target is nulled to block a second unbind.
        AccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after it is unbound.
        target.userEmail = null;
        target.userCredits = null;
        target.purchaseCredits = null;
        target.logoutProgress = null;
        target.institutionView = null;
        target.institutionText = null;
        target.transferDataLayout = null;
        target.changePassword = null;
        target.changeEmail = null;
        target.logoutDevice = null;
        target.accountHistory = null;

        // Each listener captures the fragment, so removing them keeps a later click from calling
        // into an unbound fragment.
        purchaseCreditsView.setOnClickListener(null);
        purchaseCreditsView = null;
        transferDataView.setOnClickListener(null);
        transferDataView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        changeEmailView.setOnClickListener(null);
        changeEmailView = null;
        logoutDeviceView.setOnClickListener(null);
        logoutDeviceView = null;
        accountHistoryView.setOnClickListener(null);
        accountHistoryView = null;
        // Views bound only for clicks are released the same way as those that also fill fields.
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
