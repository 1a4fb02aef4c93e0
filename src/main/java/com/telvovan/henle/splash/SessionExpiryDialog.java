/*
 * Dialog shown when the session has expired, asking only for the password again. It injects a
 * SessionExpiryPresenter in onCreate, attaches it when the dialog is shown and detaches it when
 * dismissed. The positive button and the keyboard Done action both submit the typed password, the
 * neutral button logs out and the negative button opens password reset. The presenter reports back
 * through the SessionExpiryPresenter.View methods, which set errors on the password field, toggle
 * progress and cancelability, or close the dialog.
 */
package com.telvovan.henle.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordDialog;
import com.telvovan.henle.accountexpiry.AccountExpiredDialog;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.databinding.ViewSessionExpiryBinding;

import java.util.Objects;

import javax.inject.Inject;

public class SessionExpiryDialog extends BaseDialog<SessionExpiryDialog.View> implements SessionExpiryPresenter.View {

    @Inject SessionExpiryPresenter presenter;

    /**
     * Content view that inflates its layout binding into itself. It keeps the password field, its
     * wrapper and the progress bar so the dialog can update them.
     */
    public static class View extends FrameLayout {

        private ProgressBar progressIndicator;
        private TextInputLayout passwordWrapper;
        private EditText passwordTextField;

        public View(Context context,
                    TextView.OnEditorActionListener listener) {
            super(context);

            ViewSessionExpiryBinding binding = ViewSessionExpiryBinding.inflate(LayoutInflater.from(context), this, true);
            this.passwordWrapper = binding.tilPassword;
            this.passwordTextField = binding.etPassword;
            this.progressIndicator = binding.pbProgressIndicator;

            passwordTextField.setOnEditorActionListener(listener);
        }

        public void showProgress(boolean show) {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
            // progress toggles.
            progressIndicator.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    public static void show(FragmentActivity activity) {
        new SessionExpiryDialog().showDialog(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onDialogShown uses the presenter.
        ComponentsManager.get().getAppComponent().inject(this);
    }

    @Override
    protected void initialiseDialog(MaterialAlertDialogBuilder builder) {
        super.initialiseDialog(builder);
        // The no-op listener only makes the builder create a neutral button; its real click
        // handler is set in onDialogShown.
        builder.setNeutralButton(R.string.cancel_button, (dialog, which) -> {});
    }

    @Override
    protected void onDialogDismissed() {
        presenter.detachView();
    }

    @Override
    protected void onDialogShown() {
        presenter.attachView(this);
        ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(DialogInterface.BUTTON_NEUTRAL)
               .setOnClickListener(view -> presenter.performLogout());
    }

    @Override
    protected void onNegativeButtonClick() {
        // The reset dialog is shown before this one is dismissed; both calls use the same
        // activity.
        ResetPasswordDialog.show(requireActivity());
        dismissDialog(requireActivity());
    }

    @Override
    protected void onPositiveButtonClick() {
        // Clears any error left by an earlier attempt before submitting the new password.
        Objects.requireNonNull(getDialogView()).passwordWrapper.setError(null);
        Objects.requireNonNull(getDialogView()).passwordWrapper.setErrorEnabled(false);

        String password = Objects.requireNonNull(Objects.requireNonNull(getDialogView()).passwordWrapper.getEditText()).getText().toString();
        presenter.performLogIn(password);
    }

    @Override
    public String getTitle(Context context) {
        return getString(R.string.session_expired_title);
    }

    @Override
    public String getMessage(Context context) {
        return getString(R.string.session_expired_message);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return context.getString(R.string.log_in);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return context.getString(R.string.forgotten_password);
    }

    @Override
    public View createView(Context context) {
        return new View(context, (v, actionId, event) -> {
            // Done on the keyboard submits like the positive button. Returning false leaves the
            // action unconsumed for default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPositiveButtonClick();
            }
            return false;
        });
    }

    @Override
    public void onFailure() {
        // Lets the user dismiss the dialog again after a failed request.
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).passwordWrapper.setError(getString(R.string.unknown_error));
    }

    @Override
    public void onConnectionFailed() {
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).passwordWrapper.setError(getString(R.string.connection_failed));
    }

    @Override
    public void onInvalidLogin() {
        setCancelable(true);
        Objects.requireNonNull(getDialogView()).passwordWrapper.setError(getString(R.string.invalid_login));
    }

    @Override
    public void showMemberAccountExpired() {
        // This dialog closes first, and the account-expired dialog takes its place.
        dismissDialog(requireActivity());
        AccountExpiredDialog.show(requireActivity());
    }

    @Override
    public void onLogOutComplete() {
        dismissDialog(requireActivity());
    }

    @Override
    public void passwordError() {
        // No cancelability change here: passwordError comes from validation before any request, so
        // no progress was shown.
        Objects.requireNonNull(getDialogView()).passwordWrapper.setError(getString(R.string.password_too_short));
    }

    @Override
    public void showProgressBar(boolean show) {
        Objects.requireNonNull(getDialogView()).showProgress(show);
        // While a request is in flight the dialog cannot be cancelled. Hiding the progress makes
        // it cancellable again.
        setCancelable(!show);
    }

    @Override
    public void onError(String message, Throwable e) {
        showError(message, e);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }
}
