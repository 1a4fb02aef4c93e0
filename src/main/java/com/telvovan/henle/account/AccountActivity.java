/*
 * Account screen that shows the user's email and either a credit count with a purchase button or
 * an institution membership notice, and hands each user action to an injected AccountPresenter.
 * The presenter is attached to this view in onStart and detached in onStop, so its show and hide
 * callbacks land between those calls. Credits are refreshed on each resume, and the presenter is
 * destroyed with the activity. Buy-flow callbacks are passed through to the presenter.
 */
package com.telvovan.henle.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovan.henle.R;
import com.telvovan.henle.about.AboutActivity;
import com.telvovan.henle.account.dagger.AccountModule;
import com.telvovan.henle.common.activities.ModalActivity;
import com.telvovan.henle.common.fragments.credits.BuyCreditProvider;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.nav.datatransfer.UserDataTransferFragment;
import com.telvovan.henle.nav.reset_password.ResetPasswordFragment;

import javax.inject.Inject;

public class AccountActivity extends ModalActivity implements AccountPresenter.View, BuyCreditProvider {

    public static void start(Activity activity) {
        start(activity, AccountActivity.class);
    }

    /**
     * Set by AccountModule.inject in onCreate; it has no access modifier, so the member injector
     * in this package can assign it.
     */
    @Inject AccountPresenter presenter;
    @BindView(R.id.tv_user_email) TextView userEmail;
    @BindView(R.id.tv_user_credits) TextView userCredits;
    @BindView(R.id.btn_purchase_credits) Button purchaseCredits;
    @BindView(R.id.pb_log_out) ProgressBar logoutProgress;
    @BindView(R.id.ll_user_institution) LinearLayout institutionView;
    @BindView(R.id.tv_user_institution_text) TextView institutionText;
    @BindView(R.id.fl_transfer_user_data) FrameLayout transferDataLayout;
    private UserDataTransferFragment userDataTransferFragment;

    @OnClick(R.id.tv_change_password) public void changePassword() {
        ResetPasswordFragment.show(this);
    }

    @OnClick(R.id.tv_privacy_policy) public void privacyPolicy() {
        openPrivacyPolicyWebPage();
    }

    @OnClick(R.id.tv_transfer_user_data) public void transferData() {
        // Relies on the fragment obtained in onCreate.
        userDataTransferFragment.show(this);
    }

    @OnClick(R.id.ll_log_out) public void logout() {
        presenter.logout();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before setContentView and before onStart, where the presenter is first
        // used.
        AccountModule.inject(this);

        setContentView(R.layout.activity_account);

        // Obtained once here so each transfer click can show it directly.
        userDataTransferFragment = UserDataTransferFragment.get(this, false);
    }

    @Override protected void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // onResume follows onStart, so the presenter already has this view attached when the
        // refresh is requested.
        presenter.refreshCredit();
    }

    @Override protected void onStop() {
        super.onStop();
        // Pairs with attachView in onStart, so the presenter is detached from this view while the
        // activity is stopped.
        presenter.detachView();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick(R.id.btn_purchase_credits) void openPurchaseCredits() {
        presenter.showCreditPurchaseScreen(this);
    }

    @Override public String getActivityLabel() {
        return getString(R.string.your_account_title);
    }

    private void openPrivacyPolicyWebPage() {
        AboutActivity.startPrivacyPolicy(this);
    }

    /**
     * Credits and institution membership are shown one at a time. This hides the institution row,
     * and showInstitutionNumberAndValidity does the reverse by hiding the count and the purchase
     * button.
     */
    @Override public void showCredits(int count) {
        this.purchaseCredits.setVisibility(View.VISIBLE);
        this.institutionView.setVisibility(View.GONE);
        userCredits.setVisibility(View.VISIBLE);
        userCredits.setText(getString(R.string.credits_count, String.valueOf(count)));
    }

    @Override public void showUserName(String name) {
        this.userEmail.setText(name);
    }

    @Override public void showLogoutProgress() {
        this.logoutProgress.setVisibility(View.VISIBLE);
    }

    @Override public void closeActivity() {
        finish();
    }

    @Override public void hideLogoutProgress() {
        // INVISIBLE rather than GONE keeps the space the progress bar takes in the layout.
        this.logoutProgress.setVisibility(View.INVISIBLE);
    }

    @Override public void showInstitutionNumberAndValidity(String institutionNumber, String validDate) {
        this.institutionView.setVisibility(View.VISIBLE);
        this.userCredits.setVisibility(View.GONE);
        this.purchaseCredits.setVisibility(View.GONE);
        this.institutionText.setText(getString(R.string.account_institution_member_desc, validDate));
    }
    @Override public void onProductPurchased(String purchaseToken) {
        showMessage(getString(R.string.successfully_purchased_product));
    }

    @Override public void onProductPurchaseFail() {
    }

    @Override public void billingUnavailable() {
    }


    /**
     * The three buy-flow callbacks forward to the presenter, the first two passing this activity
     * along.
     */
    @Override public void onBuyProcessStart(CreditPurchase purchase) {
        presenter.onBuyProcessStart(purchase, this);
    }

    @Override public void onConfirmationContinue(CreditPurchase purchase) {
        presenter.onConfirmationContinue(purchase, this);
    }

    @Override public void onBuyEnd(CreditPurchase purchase) {
        presenter.onBuyEnd(purchase);
    }

}
