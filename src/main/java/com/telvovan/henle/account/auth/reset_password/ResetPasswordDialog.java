/*
 * Shows a dialog that asks for an email address and passes it to ResetPasswordPresenter, which
 * checks it and asks the user service to reset the password. The presenter then calls back the
 * View methods here to show progress, an error on the email field, or a success toast. The
 * presenter is injected in onCreate, attached when the dialog is shown and detached when it is
 * dismissed. While progress shows, the dialog cannot be cancelled; onFailure, onConnectionFailed
 * and onEmailNotFound hide the progress again and make the dialog cancelable.
 */
package com.telvovan.henle.account.auth.reset_password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.ui.ViewEditTextWithProgress;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.Objects;

import javax.inject.Inject;

public class ResetPasswordDialog extends BaseDialog<ViewEditTextWithProgress> implements ResetPasswordPresenter.View {

    @Inject
    ResetPasswordPresenter presenter;

    public static BaseDialog<ViewEditTextWithProgress> show(FragmentActivity activity) {
        return new ResetPasswordDialog().showDialog(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field must be set here, before onDialogShown hands this dialog to it.
        NavModule.getComponent().inject(this);
    }

    @Override
    protected void onDialogDismissed() {
        // Clears the presenter's view reference, so request results that arrive after dismissal
        // are dropped by the presenter's attached check.
        presenter.detachView();
    }

    @Override
    protected void onDialogShown() {
        presenter.attachView(this);
    }

    @Override
    protected void onNegativeButtonClick() {
        dismissDialog(requireActivity());
    }

    @Override
    protected void onPositiveButtonClick() {
        // Clears the error left by a previous attempt and collapses its space, so an error shows
        // only if this attempt fails.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(null);
        Objects.requireNonNull(getDialogView()).emailWrapper.setErrorEnabled(false);
        String eMail = getValue(Objects.requireNonNull(getDialogView()).emailWrapper);

        // The presenter either calls emailError for an invalid address or shows progress and
        // starts the reset request.
        presenter.performResetPassword(eMail);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reset_password_title);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return context.getString(R.string.proceed_button);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public ViewEditTextWithProgress createView(Context context) {
        return new ViewEditTextWithProgress(context);
    }

    /**
     * Returns an empty string when the layout has no EditText, and that string is then validated
     * like any other input.
     */
    private String getValue(TextInputLayout textInputLayout) {
        if(textInputLayout.getEditText() == null) {
            return "";
        }
        return textInputLayout.getEditText().getText().toString();
    }

    @Override
    public void onSuccess() {
        // The toast uses the context before dismiss, because requireContext throws once the
        // fragment is no longer attached.
        Toast.makeText(requireContext(), requireContext().getString(R.string.reset_password_success), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void onFailure() {
        // Undoes showProgressBar: the dialog becomes cancelable again and the indicator is hidden,
        // while the error text stays on the email field so the user can correct the address and
        // retry.
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.INVISIBLE);
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(requireContext().getString(R.string.unknown_error));
    }

    @Override
    public void emailError() {
        // Leaves progress and cancelability alone, because validation fails before showProgressBar
        // is called.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(requireContext().getString(R.string.provide_valid_email));
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.reset_password_enter_email);
    }

    @Override
    public void showProgressBar() {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.VISIBLE);
        // Makes the dialog non-cancelable while the request runs, so a back press or an outside
        // tap cannot close it mid-request.
        setCancelable(false);
    }

    @Override
    public void onConnectionFailed() {
        // Uses the same restore steps as onFailure, with the connection-failure text.
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.INVISIBLE);
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(requireContext().getString(R.string.connection_failed));
    }

    @Override
    public void onEmailNotFound() {
        // Uses the same restore steps, with the text for an address the service did not find.
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.INVISIBLE);
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(requireContext().getString(R.string.reset_password_failure));
    }

    @Override
    public void onError(String message, Throwable throwable) {
        // Errors from the general PresenterView path go to BaseDialog's showError, not to the
        // email field.
        showError(message, throwable);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }

}
