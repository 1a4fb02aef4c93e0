/*
 * The account screen, which shows one of three layouts (signed out, credit-based, or institution
 * member) and routes each click either to a dialog or activity or to the presenter. The presenter
 * is injected in onCreate, attached in onResume and detached in onPause. So the presenter's
 * callbacks, which reach this fragment through its attached view, only change widgets while the
 * fragment is resumed. The presenter decides which layout method to call from the user's state and
 * repeats this on login, signup, logout and credit events.
 */
package com.telvovan.henle.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.about.AboutActivity;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.account.auth.delete.DeleteUserDialog;
import com.telvovan.henle.account.auth.reset_email.VerifyPasswordDialog;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordDialog;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.databinding.FragmentAccountBinding;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.nav.datatransfer.UserDataDialog;

import javax.inject.Inject;

public class AccountFragment extends Fragment implements AccountPresenter.View {

    /**
     * Filled by injection in onCreate, so it is null before that callback.
     */
    @Inject AccountPresenter presenter;

    TextView userEmail;
    TextView accountHistory;
    TextView logoutDevice;
    TextView changeEmail;
    TextView changePassword;
    TextView institutionText;
    View transferDataLayout;
    Button purchaseCredits;
    TextView userCredits;
    ProgressBar logoutProgress;
    View institutionView;
    private AppCompatTextView deleteAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, which uses the presenter.
        NavModule.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager adds the returned root itself, so the view is not attached to the
        // container here.
        FragmentAccountBinding binding = FragmentAccountBinding.inflate(inflater, container, false);
        userEmail = binding.tvUserEmail;
        accountHistory = binding.tvRequestAccountHistory;
        logoutDevice = binding.btnLogoutDevice;
        changeEmail = binding.tvChangeEmail;
        changePassword = binding.tvChangePassword;
        transferDataLayout = binding.tvTransferUserData;
        institutionText = binding.tvUserInstitutionText;
        institutionView = binding.llUserInstitution;
        logoutProgress = binding.pbLogOut;
        purchaseCredits = binding.btnPurchaseCredits;
        userCredits = binding.tvUserCredits;
        deleteAccount = binding.tvAccountDelete;

        binding.btnPurchaseCredits.setOnClickListener(view -> openPurchaseCredits());
        binding.tvAbout.setOnClickListener(view -> about());
        binding.btnLogoutDevice.setOnClickListener(view -> logout());
        binding.tvTransferUserData.setOnClickListener(view -> transferData());
        binding.tvRequestAccountHistory.setOnClickListener(view -> accountHistory());
        binding.tvChangeEmail.setOnClickListener(view -> changeEmail());
        binding.tvPrivacyPolicy.setOnClickListener(view -> privacyPolicy());
        binding.tvChangePassword.setOnClickListener(view -> changePassword());
        binding.tvAccountDelete.setOnClickListener(view -> deleteAccount());
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Attaching first matters because refreshCredit only acts through an attached view.
        // Attaching also triggers the presenter's layout choice, and refreshCredit then redraws
        // the balance for credit users.
        presenter.attachView(this);
        presenter.refreshCredit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After detaching, presenter events that arrive while paused do not touch these views.
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only when the fragment itself is destroyed, not when its view
        // is.
        presenter.destroy();
    }

    void privacyPolicy() {
        openPrivacyPolicyWebPage();
    }

    void changeEmail() {
        VerifyPasswordDialog.show(requireActivity());
    }

    void changePassword() {
        ResetPasswordDialog.show(requireActivity());
    }

    private void openPrivacyPolicyWebPage() {
        AboutActivity.startPrivacyPolicy(requireActivity());
    }

    private void deleteAccount() {
        DeleteUserDialog.show(requireActivity());
    }
    @Override
    public void showCredits(int creditBalance) {
        accountHistory.setVisibility(View.VISIBLE);
        userEmail.setVisibility(View.VISIBLE);
        userCredits.setVisibility(View.VISIBLE);
        purchaseCredits.setVisibility(View.VISIBLE);
        institutionView.setVisibility(View.GONE);
        userCredits.setVisibility(View.VISIBLE);
        userCredits.setText(getString(R.string.credits_count, String.valueOf(creditBalance)));
        transferDataLayout.setVisibility(View.VISIBLE);
        changePassword.setVisibility(View.VISIBLE);
        changeEmail.setVisibility(View.VISIBLE);
        deleteAccount.setVisibility(View.VISIBLE);
        // The same button both signs in and signs out. The presenter's logout checks anonymity to
        // decide which happens.
        logoutDevice.setText(R.string.sign_out);
    }

    @Override
    public void showUserName(String name) {
        userEmail.setText(name);
    }

    @Override
    public void showLogoutProgress() {
        logoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogoutProgress() {
        // INVISIBLE rather than GONE keeps the progress bar's space, so the surrounding layout
        // does not shift.
        logoutProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Institution layout hides the credit count and purchase button, and the purchase history
     * request. It shows changeEmail and userEmail.
     */
    @Override
    public void showInstitutionNumberAndValidity(String number, String validity) {
        institutionView.setVisibility(View.VISIBLE);
        userEmail.setVisibility(View.VISIBLE);
        changeEmail.setVisibility(View.VISIBLE);
        userCredits.setVisibility(View.GONE);
        purchaseCredits.setVisibility(View.GONE);
        institutionText.setText(getString(R.string.account_institution_member_desc, validity));
        transferDataLayout.setVisibility(View.VISIBLE);
        changePassword.setVisibility(View.VISIBLE);
        logoutDevice.setText(R.string.sign_out);
        accountHistory.setVisibility(View.GONE);
        deleteAccount.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoggedOutView() {
        accountHistory.setVisibility(View.GONE);
        userCredits.setVisibility(View.GONE);
        userEmail.setVisibility(View.GONE);
        institutionView.setVisibility(View.GONE);
        purchaseCredits.setVisibility(View.GONE);
        transferDataLayout.setVisibility(View.GONE);
        changePassword.setVisibility(View.GONE);
        changeEmail.setVisibility(View.GONE);
        logoutDevice.setText(R.string.log_in);
        deleteAccount.setVisibility(View.GONE);
    }

    @Override
    public void openLogin() {
        AuthDialog.show(requireActivity());
    }

    @Override
    public void startPurchase(CreditPurchase reference) {
        // Passes the hosting activity on to the presenter's purchase flow. requireActivity throws
        // if the fragment is not attached.
        presenter.onBuyProcessStart(reference, requireActivity());
    }

    @Override
    public void onPurchaseNotCompleted() {
        showMessage(getString(R.string.request_failed));
    }

    @Override
    public void onPurchaseHistoryRequestSuccess() {
        showMessage(getString(R.string.purhcase_history_request_successful));
    }

    @Override
    public void onPurchaseHistoryRequestFailure() {
        showMessage(getString(R.string.request_failed));
    }

    void logout() {
        presenter.logout();
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void onError(String message, Throwable throwable) {
        showMessage(message);
    }

    private void showMessage(String message) {
        // Outside the view lifecycle there is no view to anchor a Snackbar, so a long Toast on the
        // activity is used instead.
        if (getView() == null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        } else {
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    void about() {
        AboutActivity.start(requireActivity());
    }

    void openPurchaseCredits() {
        presenter.showCreditPurchaseScreen(requireActivity());
    }

    void transferData() {
        UserDataDialog.show(requireActivity(), false);
    }

    void accountHistory() {
        // The outcome comes back through onPurchaseHistoryRequestSuccess or
        // onPurchaseHistoryRequestFailure, each shown as a message.
        presenter.requestAccountPurchaseHistory();
    }
}
