/*
 * First step of the email change: a dialog that asks for the current password and checks it
 * through VerifyPasswordPresenter before it opens ChangeEmailDialog. It reuses the email input
 * layout, switching the field to masked password input with a password hint. The presenter is
 * injected in onCreate, attached when the dialog is shown and detached when it is dismissed. While
 * the check runs, the dialog shows progress and cannot be cancelled. A wrong password or a
 * connection failure hides progress, re-enables cancelling and shows a message under the field.
 * Success closes this dialog and opens the next one.
 */
package com.telvovan.henle.account.auth.reset_email;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.ui.ViewEditTextWithProgress;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.Objects;

import javax.inject.Inject;

public class VerifyPasswordDialog extends BaseDialog<ViewEditTextWithProgress> implements VerifyPasswordPresenter.View {

    @Inject VerifyPasswordPresenter presenter;

    public static BaseDialog<ViewEditTextWithProgress> show(FragmentActivity activity) {
        return new VerifyPasswordDialog().showDialog(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavModule.getComponent().inject(this);
    }

    @Override
    protected void onDialogDismissed() {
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
        // In this dialog emailWrapper holds the password. Its previous error is cleared before the
        // new check starts.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(null);
        Objects.requireNonNull(getDialogView()).emailWrapper.setErrorEnabled(false);
        // The password goes to the presenter unchanged. An empty field, or a layout without an
        // EditText, is sent as an empty string.
        presenter.verifyPassword(getValue(Objects.requireNonNull(getDialogView()).emailWrapper));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_email);
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.change_email_verify_password_message);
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

    @Override
    protected void initialiseView(ViewEditTextWithProgress view) {
        super.initialiseView(view);
        // After the base setup, the layout's email field becomes a password field. Combining
        // TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD masks the typed characters, and the
        // hint is replaced with the password label.
        TextInputLayout password = view.emailWrapper;
        EditText editText = password.findViewById(R.id.et_email);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setHint(R.string.password);
    }

    private String getValue(TextInputLayout emailWrapper) {
        if (emailWrapper.getEditText() == null) return "";
        return emailWrapper.getEditText().getText().toString();
    }

    @Override
    public void showProgressBar() {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.VISIBLE);
        // Blocks dismissal while the check is pending. onFailure and onConnectionFailed turn
        // cancelling back on.
        setCancelable(false);
    }

    @Override
    public void onFailure() {
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.INVISIBLE);
        // The presenter sends every error except a connection failure here, so all of those errors
        // appear to the user as a wrong password.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(requireContext().getString(R.string.password_wrong));
    }

    @Override
    public void onConnectionFailed() {
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.INVISIBLE);
        // Shown when the error's cause is a ParseException with code CONNECTION_FAILED.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(requireContext().getString(R.string.connection_failed));
    }

    @Override
    public void onError(String message, Throwable error) {
        // Hides progress, then passes the message and cause to BaseDialog's showError.
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.INVISIBLE);
        showError(message, error);
    }

    @Override
    public void onSuccess() {
        // The password dialog is dismissed and the email dialog is opened from the same activity,
        // which moves the flow to its second step.
        dismiss();
        ChangeEmailDialog.show(requireActivity());
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }
}
