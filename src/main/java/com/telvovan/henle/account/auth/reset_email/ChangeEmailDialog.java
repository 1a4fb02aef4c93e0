/*
 * Dialog that asks for a new email address and submits it through ChangeEmailPresenter. The
 * presenter is injected in onCreate, attached when the dialog is shown and detached when it is
 * dismissed. Proceed clears the field's earlier error, reads the typed text and starts the change.
 * While the request is pending, progress is shown and the dialog cannot be cancelled. A same-email
 * rejection or any other error re-enables cancelling, hides progress and puts a message under the
 * input. Success closes the dialog and shows a confirmation toast.
 */
package com.telvovan.henle.account.auth.reset_email;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.ui.ViewEditTextWithProgress;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.Objects;

import javax.inject.Inject;

public class ChangeEmailDialog extends BaseDialog<ViewEditTextWithProgress> implements ChangeEmailPresenter.View {

    @Inject ChangeEmailPresenter presenter;

    public static BaseDialog<ViewEditTextWithProgress> show(FragmentActivity activity) {
        return new ChangeEmailDialog().showDialog(activity);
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
        // Clearing the old error first keeps a stale message from staying visible during the new
        // request. setErrorEnabled(false) also removes the space the error line took.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(null);
        Objects.requireNonNull(getDialogView()).emailWrapper.setErrorEnabled(false);
        // The text goes to the presenter exactly as typed, with no trimming or format check in
        // this class.
        presenter.changeEmail(getValue(Objects.requireNonNull(getDialogView()).emailWrapper));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_email);
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.change_email_new_message);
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

    private String getValue(TextInputLayout emailWrapper) {
        // Returns an empty string when the layout holds no EditText. Both paths return a non-null
        // string, so the presenter never receives null.
        if (emailWrapper.getEditText() == null) return "";
        return emailWrapper.getEditText().getText().toString();
    }

    @Override
    public void showProgressBar() {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.VISIBLE);
        // Blocks dismissal while the change is pending. showSameEmailError and onError turn
        // cancelling back on.
        setCancelable(false);
    }

    @Override
    public void showSameEmailError() {
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.INVISIBLE);
        // This message comes from a fixed resource, while onError shows the exception's own text.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(requireContext().getString(R.string.email_is_the_same));
    }

    @Override
    public void onError(String message, Throwable error) {
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.INVISIBLE);
        // Shows the message passed from ChangeEmailPresenter, which is the exception's getMessage,
        // under the email field.
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(message);
    }

    @Override
    public void onSuccess() {
        dismiss();
        // A successful request is confirmed only by this long toast, since the dialog is already
        // closed.
        Toast.makeText(requireContext(), R.string.change_email_request_successful, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }
}
