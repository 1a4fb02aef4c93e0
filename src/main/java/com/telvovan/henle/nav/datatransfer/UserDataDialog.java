/*
 * Dialog that asks for an email address and starts a transfer of the user's data to it through
 * UserDataTransferPresenter. show puts the log-out flag in the fragment arguments, so it survives
 * recreation. onCreate injects the presenter, reads the flag and sets cancelability from the
 * membership expiry. The positive button, or the keyboard's Done action, reads the email, clears
 * earlier errors and hands it to the presenter. The presenter then drives the progress bar, the
 * error shown under the field, or dismissal with a toast. While the membership is expired, no
 * cancel label is supplied.
 */
package com.telvovan.henle.nav.datatransfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.databinding.ViewUserDataTransferBinding;
import com.telvovan.henle.nav.dagger.NavComponent;

import java.util.Objects;

import javax.inject.Inject;

public class UserDataDialog extends BaseDialog<UserDataDialog.View> implements UserDataTransferPresenter.View {

    /**
     * Argument key for the flag that is passed unchanged to the presenter's transferData.
     */
    public static final String LOG_USER_OUT = "log_user_out";
    private boolean logUserOut;

    @Inject UserDataTransferPresenter presenter;

    public static BaseDialog<View> show(FragmentActivity activity, boolean logUserOut) {
        UserDataDialog fragment = new UserDataDialog();
        Bundle args = new Bundle();
        args.putBoolean(LOG_USER_OUT, logUserOut);
        fragment.setArguments(args);
        return fragment.showDialog(activity);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((NavComponent) ComponentsManager.get().getBaseComponent(NavComponent.KEY)).inject(this);

        // requireArguments throws if the dialog was created without arguments, as happens only
        // when show is bypassed.
        logUserOut = requireArguments().getBoolean(LOG_USER_OUT);

        // Update so dialog cannot be dismissed if user is expired
        setCancelable(isCancelable());
    }

    @Override protected void onDialogDismissed() {
        presenter.detachView();
        presenter.destroy();
    }

    @Override protected void onDialogShown() {
        presenter.attachView(this);
    }

    @Override protected void onNegativeButtonClick() {
        dismissDialog(requireActivity());
    }

    @Override protected void onPositiveButtonClick() {
        // requireNonNull throws if the content view has not been created yet.
        String email = Objects.requireNonNull(getDialogView()).getEmail();

        // Empty input is ignored with no message. Non-empty malformed input goes on to the
        // presenter, which reports it through emailError.
        if (email.length() == 0) {
            return;
        }

        // Clear previous errors
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(null);
        Objects.requireNonNull(getDialogView()).emailWrapper.setErrorEnabled(false);

        presenter.transferData(email, logUserOut);
    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.user_data_transfer);
    }

    @Override public String getMessage(Context context) {
        return context.getString(R.string.user_data_transfer_desc);
    }

    @Override public String getPositiveButtonText(Context context) {
        return context.getString(R.string.user_data_transfer_button);
    }

    @Override public String getNegativeButtonText(Context context) {
        // Returning null while the membership is expired leaves no cancel label to offer.
        if (!isCancelable())
            return null;
        return context.getString(R.string.cancel_button);
    }

    @Override public boolean useLargeDialogOnPhones() {
        return false;
    }

    @Override public View createView(Context context) {
        // The Done key takes the same path as the positive button. Returning false leaves the
        // event unconsumed, so the editor's own handling of the action still runs.
        return new View(context, (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPositiveButtonClick();
            }
            return false;
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift. Every call,
     * whether showing or hiding, marks the dialog non-cancelable.
     */
    @Override public void showProgressBar(boolean show) {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        setCancelable(false);
    }

    /**
     * The toast uses requireContext, which throws if the fragment is no longer attached when this
     * runs.
     */
    @Override public void onSuccess() {
        dismiss();
        Toast.makeText(requireContext(), R.string.user_data_transfer_sent, Toast.LENGTH_LONG).show();
    }

    /**
     * Restores cancelability from the membership expiry and shows a generic error under the email
     * field.
     */
    @Override public void onFailure() {
        setCancelable(isCancelable());
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(getString(R.string.unknown_error));
    }

    @Override public void onConnectionFailed() {
        setCancelable(isCancelable());
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(getString(R.string.connection_failed));
    }

    /**
     * Leaves progress and cancelability untouched, since the presenter calls it before any request
     * starts.
     */
    @Override public void emailError() {
        Objects.requireNonNull(getDialogView()).emailWrapper.setError(getString(R.string.provide_valid_email));
    }

    @Override public boolean isCancelable() {
        return !presenter.isUserExpired();
    }

    @Override public void onError(String message, Throwable e) {
        showError(message, e);
    }

    /**
     * Content view holding the email field's wrapper, where errors are shown, and the progress
     * bar.
     */
    public static class View extends FrameLayout {

        private final TextInputLayout emailWrapper;
        private final ProgressBar progressIndicator;

        public View(Context context, TextView.OnEditorActionListener onEditorActionListener) {
            super(context);
            ViewUserDataTransferBinding binding = ViewUserDataTransferBinding.inflate(LayoutInflater.from(context), this, true);
            emailWrapper = binding.tilEmail;
            progressIndicator = binding.pbProgressIndicator;
            binding.etEmail.setOnEditorActionListener(onEditorActionListener);
        }

        /**
         * Returns an empty string when the wrapper has no edit text, which onPositiveButtonClick
         * treats as no input.
         */
        private String getEmail() {
            if (emailWrapper.getEditText() == null) {
                return "";
            }
            return emailWrapper.getEditText().getText().toString();
        }

    }

}
