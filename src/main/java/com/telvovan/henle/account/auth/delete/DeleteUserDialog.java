/*
 * Confirmation dialog for deleting the account, backed by DeleteUserPresenter. The presenter is
 * injected in onCreate, attached when the dialog is shown and detached when it is dismissed, so
 * the presenter ignores results that arrive after dismissal. Proceed starts the deletion. While it
 * runs, the progress indicator is visible and the dialog cannot be cancelled. A failure restores
 * both, and success shows a toast and closes the dialog.
 */
package com.telvovan.henle.account.auth.delete;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.ui.ViewTextWithProgress;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.Objects;

import javax.inject.Inject;

public class DeleteUserDialog extends BaseDialog<ViewTextWithProgress> implements DeleteUserPresenter.View {

    @Inject DeleteUserPresenter presenter;

    public static BaseDialog<ViewTextWithProgress> show(FragmentActivity activity) {
        return new DeleteUserDialog().showDialog(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before the dialog is shown, because onDialogShown and the
        // button handlers read the presenter field.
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
        // The dialog stays open while the request runs; the presenter's success callback is what
        // closes it.
        presenter.delete();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.account_delete);
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.account_delete_message);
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
    public ViewTextWithProgress createView(Context context) {
        return new ViewTextWithProgress(context);
    }

    @Override
    public void showProgressBar() {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.VISIBLE);
        // Blocks dismissal by back press or outside tap while the deletion is pending. Both
        // failure callbacks turn cancelling back on.
        setCancelable(false);
    }

    @Override
    public void onFailure() {
        // Undoes showProgressBar so the user can retry or cancel. No message is shown for this
        // failure.
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void onConnectionFailed() {
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void onError(String message, Throwable error) {
        // Passes the message and cause to BaseDialog's showError.
        showError(message, error);
    }

    @Override
    public void onSuccess() {
        Toast.makeText(requireContext(), requireContext().getString(R.string.account_delete_message_toast), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }
}
