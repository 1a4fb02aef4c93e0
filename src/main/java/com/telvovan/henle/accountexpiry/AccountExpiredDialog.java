/*
 * Non-cancelable dialog with three choices. The positive button opens UserDataDialog, the negative
 * button opens the transfer AuthDialog, and the neutral button signs out. The two transfer buttons
 * open the next dialog and then dismiss this one. Sign-out goes through AccountExpiredPresenter,
 * which toggles the progress indicator in the nested View and calls onLogOut to dismiss the dialog
 * on success. The presenter is injected in onCreate, attached when the dialog is shown and
 * detached when it is dismissed.
 */
package com.telvovan.henle.accountexpiry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.databinding.ViewProgressBinding;
import com.telvovan.henle.nav.datatransfer.UserDataDialog;

import java.util.Objects;

import javax.inject.Inject;

public class AccountExpiredDialog extends BaseDialog<AccountExpiredDialog.View> implements AccountExpiredPresenter.View {

    @Inject
    AccountExpiredPresenter presenter;

    public static AccountExpiredDialog show(FragmentActivity activity) {
        AccountExpiredDialog dialog = new AccountExpiredDialog();
        // Made non-cancelable before it is shown, so the user cannot close it without choosing one
        // of the buttons.
        dialog.setCancelable(false);
        dialog.showDialog(activity);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentsManager.get().getAppComponent().inject(this);
    }

    @Override
    protected void onDialogDismissed() {
        presenter.detachView();
    }

    @Override
    protected void onDialogShown() {
        AlertDialog alertDialog = (AlertDialog) Objects.requireNonNull(getDialog());
        // Replaces the neutral button's listener after show, so a click starts logout without
        // AlertDialog's automatic dismiss; the dialog stays open with progress until onLogOut
        // closes it.
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(view -> presenter.doLogout());
        presenter.attachView(this);
    }

    @Override
    protected void initialiseDialog(MaterialAlertDialogBuilder dialogBuilder) {
        super.initialiseDialog(dialogBuilder);
        // The empty listener only makes the neutral button appear; its real handler is installed
        // in onDialogShown.
        dialogBuilder.setNeutralButton(R.string.sign_out, (v, i) -> {});
    }

    @Override
    protected void onNegativeButtonClick() {
        // Reads the expiry state from the presenter before this dialog is dismissed and passes it
        // to the transfer AuthDialog.
        AuthDialog.showForTransfer(requireActivity(), presenter.isUserExpired());
        dismissDialog(requireActivity());
    }

    @Override
    protected void onPositiveButtonClick() {
        UserDataDialog.show(requireActivity(), true);
        dismissDialog(requireActivity());
    }


    @Override
    public String getTitle(Context context) {
        return getString(R.string.member_account_expired);
    }

    @Override
    public String getMessage(Context context) {
        return getString(R.string.member_account_expired_desc);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return getString(R.string.button_transfer_existing_account);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return getString(R.string.button_transfer_new_account);
    }


    @Override
    public View createView(Context context) {
        return new View(context);
    }

    @Override
    public void showProgress(boolean show) {
        // Delegates to the nested View; requireNonNull throws if the dialog's view has not been
        // created yet.
        Objects.requireNonNull(getDialogView()).showProgress(show);
    }

    @Override
    public void onLogOut() {
        dismiss();
    }

    @Override
    public void onError(String message, Throwable error) {
        showError(message, error);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }

    /**
     * Content view that holds only a progress indicator, inflated into this FrameLayout.
     */
    public static class View extends FrameLayout {
        private final ViewProgressBinding binding;

        public View(Context context) {
            super(context);
            binding = ViewProgressBinding.inflate(LayoutInflater.from(context), this, true);
        }

        public void showProgress(boolean show) {
            // INVISIBLE instead of GONE keeps the indicator's space, so the dialog does not change
            // size when progress toggles.
            binding.pbProgressIndicator.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }
}
