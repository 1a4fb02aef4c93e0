/*
 * Dialog that shows the address a confirmation email was sent to and lets the user request the
 * email again. The address travels in the arguments under the TAG key and is written into the view
 * when the view is initialised. The presenter is attached through MVPLifeCycle when the dialog is
 * shown and detached when it is dismissed. The dialog starts non-cancelable, becomes cancelable
 * once a resend result arrives, and is locked again while a resend runs.
 */
package com.telvovan.henle.account.auth;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.nav.dagger.NavComponent;

import static java.util.Objects.requireNonNull;

import javax.inject.Inject;

public class ConfirmationEmailDialog extends BaseDialog<ConfirmationEmailView> implements ConfirmationEmailPresenter.View {
    private static final String TAG = "ConfirmationEmailDialog";

    @Inject ConfirmationEmailPresenter presenter;
    @Inject MVPLifeCycle mvpLifeCycle;

    public static BaseDialog<ConfirmationEmailView> show(FragmentActivity activity, String email) {
        ConfirmationEmailDialog dialog = new ConfirmationEmailDialog();

        Bundle args = new Bundle();
        args.putString(TAG, email);
        dialog.setArguments(args);

        return dialog.showDialog(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((NavComponent) ComponentsManager.get().getBaseComponent(NavComponent.KEY)).inject(this);

        // The user must press dismiss or get a resend result before the dialog can be cancelled.
        setCancelable(false);
    }

    private String getEmail() {
        // Bundle.getString gives null if the dialog was built without show, since no address is
        // stored then.
        return requireArguments().getString(TAG);
    }

    @Override
    protected void initialiseView(ConfirmationEmailView view) {
        super.initialiseView(view);

        view.setText(getEmail());
    }

    @Override
    protected void onDialogDismissed() {
        mvpLifeCycle.onDetachView(presenter);
    }

    @Override
    protected void onDialogShown() {
        mvpLifeCycle.onAttachView(presenter, this);
    }

    @Override
    protected void onNegativeButtonClick() {
        dismissDialog(requireActivity());
    }

    @Override
    protected void onPositiveButtonClick() {
        // Progress is shown and cancel disabled before the request, so the dialog cannot be closed
        // mid-resend; onSuccess, onFailure and onConnectionFailed re-enable cancel.
        showProgressBar();
        presenter.resendEmail();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.confirmation_email_title);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return context.getString(R.string.confirmation_email_resend_end);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return context.getString(R.string.dismiss_button);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        // Always the compact dialog, on any device.
        return false;
    }

    @Override
    public ConfirmationEmailView createView(Context context) {
        return new ConfirmationEmailView(requireActivity());
    }

    @Override
    public void onSuccess() {
        setCancelable(true);
        requireNonNull(getDialogView()).showProgress(false);
    }

    @Override
    public void onFailure() {
        setCancelable(true);
        requireNonNull(getDialogView()).showProgress(false);
        // Errors appear as a Snackbar on the dialog's view rather than in a field.
        Snackbar.make(requireView(), R.string.unknown_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onConnectionFailed() {
        setCancelable(true);
        requireNonNull(getDialogView()).showProgress(false);
        Snackbar.make(requireView(), R.string.connection_failed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        requireNonNull(getDialogView()).showProgress(true);
        setCancelable(false);
    }

    @Override
    public void onError(String message, Throwable error) {
        showError(message, error);
    }
}
